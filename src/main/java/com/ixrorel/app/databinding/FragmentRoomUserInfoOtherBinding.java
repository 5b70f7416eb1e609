/*
 * Binds the views of the fragment_room_user_info_other layout to typed final fields, so callers
 * reach each child without looking it up themselves. Either inflate overload builds the view tree
 * and passes it to bind, or a caller can call bind directly on a tree inflated elsewhere. bind
 * looks up all thirteen children and passes them, with the root, to the private constructor. If
 * any lookup fails, no instance is made and a NullPointerException naming the first absent id is
 * thrown instead. An instance holds nothing but these references, which are set once in the
 * constructor.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.CenterTextView;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.widgets.room.UserForOtherFunctionWidget;
import com.ixrorel.app.widgets.room.UserInfoRecommendWidget;
import com.ixrorel.app.widgets.room.UserInfoWidget;

public final class FragmentRoomUserInfoOtherBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; every public field
   * below is one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btnFollow;

  @NonNull
  public final FrameLayout btnFollowLayout;

  @NonNull
  public final CenterTextView btnGiveGift;

  @NonNull
  public final TextView btnGoUserHome;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CheckBox btnRecommendation;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final View viewBg;

  @NonNull
  public final UserForOtherFunctionWidget widgetFunctions;

  @NonNull
  public final UserInfoRecommendWidget widgetRecommend;

  @NonNull
  public final UserInfoWidget widgetUserInfo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentRoomUserInfoOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btnFollow, @NonNull FrameLayout btnFollowLayout,
      @NonNull CenterTextView btnGiveGift, @NonNull TextView btnGoUserHome,
      @NonNull ImageButton btnMore, @NonNull CheckBox btnRecommendation,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutMiddle,
      @NonNull View lineDividing, @NonNull View viewBg,
      @NonNull UserForOtherFunctionWidget widgetFunctions,
      @NonNull UserInfoRecommendWidget widgetRecommend,
      @NonNull UserInfoWidget widgetUserInfo) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnFollowLayout = btnFollowLayout;
    this.btnGiveGift = btnGiveGift;
    this.btnGoUserHome = btnGoUserHome;
    this.btnMore = btnMore;
    this.btnRecommendation = btnRecommendation;
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.lineDividing = lineDividing;
    this.viewBg = viewBg;
    this.widgetFunctions = widgetFunctions;
    this.widgetRecommend = widgetRecommend;
    this.widgetUserInfo = widgetUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserInfoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserInfoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns this layout's own root
    // rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_room_user_info_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomUserInfoOtherBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the constructor and
    // reaches the throw below. Lookups run in field order, so only the first absent view is
    // reported. For example, if btn_follow is found but btn_follow_layout is not, id is
    // R.id.btn_follow_layout when the block exits.
    missingId: {
      id = R.id.btn_follow;
      // findChildViewById searches only the descendants of rootView, so a root that is not a
      // ViewGroup has nothing to search and this first lookup fails. The result is cast to the
      // variable's type by inference, so a view with this id but of another class throws
      // ClassCastException.
      SubmitButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_layout;
      FrameLayout btnFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLayout == null) {
        break missingId;
      }

      id = R.id.btn_give_gift;
      CenterTextView btnGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveGift == null) {
        break missingId;
      }

      id = R.id.btn_go_user_home;
      TextView btnGoUserHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoUserHome == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_recommendation;
      CheckBox btnRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.line_dividing;
      View lineDividing = ViewBindings.findChildViewById(rootView, id);
      if (lineDividing == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.widget_functions;
      UserForOtherFunctionWidget widgetFunctions = ViewBindings.findChildViewById(rootView, id);
      if (widgetFunctions == null) {
        break missingId;
      }

      id = R.id.widget_recommend;
      UserInfoRecommendWidget widgetRecommend = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommend == null) {
        break missingId;
      }

      id = R.id.widget_user_info;
      UserInfoWidget widgetUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentRoomUserInfoOtherBinding((ConstraintLayout) rootView, btnFollow,
          btnFollowLayout, btnGiveGift, btnGoUserHome, btnMore, btnRecommendation, layoutBottom,
          layoutMiddle, lineDividing, viewBg, widgetFunctions, widgetRecommend, widgetUserInfo);
    }
    // Turns the numeric id into its resource name, e.g. "Missing required view with ID:
    // com.ixrorel.app:id/btn_more", instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a binding with every field set
    // or returns no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
