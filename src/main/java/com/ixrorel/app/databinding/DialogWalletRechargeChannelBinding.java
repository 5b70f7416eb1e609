/*
 * Maps the dialog_wallet_recharge_channel layout onto fourteen typed fields. These are two nested
 * ConstraintLayouts, three image views, three divider-style plain Views and six text views, plus
 * the root. inflate produces the view tree and passes its root to bind, and bind alone also
 * accepts an already-inflated tree. bind looks up each child by id in the order the fields are
 * declared and builds the holder only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class DialogWalletRechargeChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested in the root; any listeners set on it apply to that sub-area, not to
   * the whole dialog.
   */
  @NonNull
  public final ConstraintLayout aliLayout;

  @NonNull
  public final AppCompatImageView ivAliBound;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWeChatBound;

  /**
   * lineView1, lineView2 and lineView3 are typed as plain View, so whatever widget class carries
   * each id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvAliBind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeChatBind;

  @NonNull
  public final TextView tvWeChatNickname;

  /**
   * The second nested ConstraintLayout, found by id and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout weChatLayout;

  /**
   * Every parameter is non-null by construction, because bind returns only after checking each
   * lookup.
   */
  private DialogWalletRechargeChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aliLayout, @NonNull AppCompatImageView ivAliBound,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivWeChatBound,
      @NonNull View lineView1, @NonNull View lineView2, @NonNull View lineView3,
      @NonNull TextView tvAli, @NonNull TextView tvAliBind, @NonNull TextView tvTitle,
      @NonNull TextView tvWeChat, @NonNull TextView tvWeChatBind,
      @NonNull TextView tvWeChatNickname, @NonNull ConstraintLayout weChatLayout) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.ivAliBound = ivAliBound;
    this.ivBack = ivBack;
    this.ivWeChatBound = ivWeChatBound;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.tvAli = tvAli;
    this.tvAliBind = tvAliBind;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
    this.tvWeChatBind = tvWeChatBind;
    this.tvWeChatNickname = tvWeChatNickname;
    this.weChatLayout = weChatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletRechargeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ size attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletRechargeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning this layout's root, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.dialog_wallet_recharge_channel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletRechargeChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each of the fourteen checks share one failure path: a break skips the
    // return and reaches the exception code with id holding the failing lookup.
    missingId: {
      id = R.id.ali_layout;
      ConstraintLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.iv_ali_bound;
      // The result of the generic lookup is cast to AppCompatImageView; a view of another class
      // under this id raises ClassCastException rather than the missing-view error.
      AppCompatImageView ivAliBound = ViewBindings.findChildViewById(rootView, id);
      if (ivAliBound == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_bound;
      AppCompatImageView ivWeChatBound = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatBound == null) {
        break missingId;
      }

      id = R.id.line_view1;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, and either case ends up in the missing-view exception.
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_ali_bind;
      TextView tvAliBind = ViewBindings.findChildViewById(rootView, id);
      if (tvAliBind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.tv_we_chat_bind;
      TextView tvWeChatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatBind == null) {
        break missingId;
      }

      id = R.id.tv_we_chat_nickname;
      TextView tvWeChatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatNickname == null) {
        break missingId;
      }

      id = R.id.we_chat_layout;
      ConstraintLayout weChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (weChatLayout == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root is cast directly, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogWalletRechargeChannelBinding((ConstraintLayout) rootView, aliLayout,
          ivAliBound, ivBack, ivWeChatBound, lineView1, lineView2, lineView3, tvAli, tvAliBind,
          tvTitle, tvWeChat, tvWeChatBind, tvWeChatNickname, weChatLayout);
    }
    // For example, if only iv_back were absent, the three lookups before it would pass, id would
    // hold R.id.iv_back, and the message would end with that id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
