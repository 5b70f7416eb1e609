/*
 * Gives typed access to the views of the item_ranking layout, so callers use fields instead of
 * repeated lookups. Both inflate methods build the view tree and end in bind, which finds each of
 * the seven required children under the given root in a fixed order. bind either returns a binding
 * holding the root and all seven children, or throws a NullPointerException naming the first ID it
 * could not find. The fields are final and set once by the private constructor, so one binding
 * always refers to one view tree.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorLevelLogoView anchorLevel;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final LottieAnimationView liveLoading;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvHelpValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRanking;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorLevelLogoView anchorLevel, @NonNull AvatarView ivAvatar,
      @NonNull LottieAnimationView liveLoading, @NonNull TextView tvContributionValue,
      @NonNull TextView tvHelpValue, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRanking) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.ivAvatar = ivAvatar;
    this.liveLoading = liveLoading;
    this.tvContributionValue = tvContributionValue;
    this.tvHelpValue = tvHelpValue;
    this.tvUserName = tvUserName;
    this.tvUserRanking = tvUserRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and the return value stays the inflated view rather than the parent, which
    // bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being looked
    // up. If ivAvatar is absent, id equals R.id.ivAvatar when the error path below runs.
    missingId: {
      id = R.id.anchorLevel;
      AnchorLevelLogoView anchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.liveLoading;
      LottieAnimationView liveLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveLoading == null) {
        break missingId;
      }

      id = R.id.tvContributionValue;
      TextView tvContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tvHelpValue;
      TextView tvHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpValue == null) {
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

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRankingBinding((ConstraintLayout) rootView, anchorLevel, ivAvatar,
          liveLoading, tvContributionValue, tvHelpValue, tvUserName, tvUserRanking);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
