/*
 * Gives typed access to the eight required child views of the item_ranking_ext layout plus its
 * ConstraintLayout root. The inflate overloads create the tree without attaching through the
 * inflater, add it to the parent themselves when asked, and pass the result to bind. bind checks
 * each ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that ID's resource name. Only when all are present does it call the
 * private constructor, which stores them in final fields.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;

public final class ItemRankingExtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final LinearLayout layoutNameLevel;

  @NonNull
  public final LottieAnimationView liveLoading;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRanking;

  @NonNull
  public final UserLevelWidget userLevel;

  private ItemRankingExtBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull LinearLayout layoutNameLevel, @NonNull LottieAnimationView liveLoading,
      @NonNull TextView tvRelation, @NonNull TextView tvSignature, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRanking, @NonNull UserLevelWidget userLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutNameLevel = layoutNameLevel;
    this.liveLoading = liveLoading;
    this.tvRelation = tvRelation;
    this.tvSignature = tvSignature;
    this.tvUserName = tvUserName;
    this.tvUserRanking = tvUserRanking;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingExtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated view rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_ranking_ext, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingExtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null one decides the message. With both ivAvatar and
    // userLevel missing, the exception names only ivAvatar.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Snake-case IDs bind to camel-case fields, so R.id.layout_name_level fills layoutNameLevel.
      id = R.id.layout_name_level;
      LinearLayout layoutNameLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameLevel == null) {
        break missingId;
      }

      id = R.id.liveLoading;
      LottieAnimationView liveLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveLoading == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRanking;
      TextView tvUserRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRanking == null) {
        break missingId;
      }

      id = R.id.userLevel;
      // findChildViewById is generic, so a view with this ID but of another type fails with
      // ClassCastException at this assignment rather than returning null.
      UserLevelWidget userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new ItemRankingExtBinding((ConstraintLayout) rootView, ivAvatar, layoutNameLevel,
          liveLoading, tvRelation, tvSignature, tvUserName, tvUserRanking, userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
