/*
 * Wraps the dialog_room_user_card layout in an object with twenty typed view fields, including a
 * ConstraintLayout Group and four plain Views. Each inflate overload builds the tree and hands its
 * root to bind, and a caller can also pass bind a tree inflated elsewhere. bind resolves the views
 * one at a time in declaration order and stops at the first id it cannot find. If any view is
 * absent it throws instead of returning a partly filled object. The result keeps final references
 * only, so all later changes go through the views themselves.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;

public final class DialogRoomUserCardBinding implements ViewBinding {
  /**
   * The card's top view. It is only exposed through getRoot, and all the other fields are views
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase while the layout ids are snake_case; this field is bound from
   * btn_close_mike. Renaming an id in the layout also means changing the matching R.id reference
   * in bind.
   */
  @NonNull
  public final Button btnCloseMike;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnGiveGift;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnKickOutReport;

  /**
   * Unlike most buttons in this card, this one and btnUser use the app's ImageButton class, so the
   * layout must use that class under these ids.
   */
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Button btnSetupAudience;

  @NonNull
  public final Button btnSetupHost;

  @NonNull
  public final ImageButton btnUser;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Setting its visibility changes
   * the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group groupExt;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvFollowCount;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPointsCount;

  /**
   * Typed as plain View, so any view class under view_bg is accepted and no cast can fail for it;
   * the same holds for the three line views.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogRoomUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCloseMike, @NonNull Button btnFollow, @NonNull Button btnGiveGift,
      @NonNull Button btnHome, @NonNull Button btnKickOutReport, @NonNull ImageButton btnMore,
      @NonNull Button btnSetupAudience, @NonNull Button btnSetupHost, @NonNull ImageButton btnUser,
      @NonNull Group groupExt, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatTextView tvFansCount, @NonNull AppCompatTextView tvFollowCount,
      @NonNull AppCompatTextView tvIntroduction, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPointsCount, @NonNull View viewBg, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnCloseMike = btnCloseMike;
    this.btnFollow = btnFollow;
    this.btnGiveGift = btnGiveGift;
    this.btnHome = btnHome;
    this.btnKickOutReport = btnKickOutReport;
    this.btnMore = btnMore;
    this.btnSetupAudience = btnSetupAudience;
    this.btnSetupHost = btnSetupHost;
    this.btnUser = btnUser;
    this.groupExt = groupExt;
    this.ivAvatar = ivAvatar;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvPointsCount = tvPointsCount;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card's root keeps only the layout params it defines for itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card's own root, which bind expects. The
    // parent, when given, is used only to create layout params.
    View root = inflater.inflate(R.layout.dialog_room_user_card, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the views under rootView
    // rather than rootView itself. An id placed on the root would therefore count as missing.
    missingId: {
      id = R.id.btn_close_mike;
      Button btnCloseMike = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMike == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_give_gift;
      Button btnGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveGift == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_kick_out_report;
      Button btnKickOutReport = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOutReport == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_setup_audience;
      Button btnSetupAudience = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupAudience == null) {
        break missingId;
      }

      id = R.id.btn_setup_host;
      Button btnSetupHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupHost == null) {
        break missingId;
      }

      id = R.id.btn_user;
      ImageButton btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      // The Group is looked up the same way as ordinary views, so it must have this id in the
      // layout or binding fails.
      id = R.id.group_ext;
      Group groupExt = ViewBindings.findChildViewById(rootView, id);
      if (groupExt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      AppCompatTextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      AppCompatTextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points_count;
      AppCompatTextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by this point. The cast needs a ConstraintLayout root
      // and throws ClassCastException for any other root type.
      return new DialogRoomUserCardBinding((ConstraintLayout) rootView, btnCloseMike, btnFollow,
          btnGiveGift, btnHome, btnKickOutReport, btnMore, btnSetupAudience, btnSetupHost, btnUser,
          groupExt, ivAvatar, tvFansCount, tvFollowCount, tvIntroduction, tvName, tvPointsCount,
          viewBg, viewLine, viewLine1, viewLine2);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // resource; for example, if view_line1 is absent it is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
