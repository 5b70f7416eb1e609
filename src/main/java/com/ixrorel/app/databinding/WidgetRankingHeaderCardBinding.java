/*
 * Binds the ten views of one ranking header card: a level logo, a follow button, a constraint
 * group, an avatar, a frame image, a Lottie loading animation, a space, contribution and user-name
 * texts, and a vacant-ranking text. inflate places the card layout's views into the given parent
 * and binds against that parent, so getRoot is the parent itself. bind looks the views up in the
 * same order as the fields. It returns a binding only when all ten exist; otherwise it reports the
 * first absent ID through a NullPointerException.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;

import java.util.Objects;

public final class WidgetRankingHeaderCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnchorLevelLogoView anchorLevel;

  @NonNull
  public final Button btnFollow;

  /**
   * group is a ConstraintLayout Group, a helper that applies its visibility to the views it
   * references. It is looked up like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LottieAnimationView liveLoading;

  /**
   * Space comes from the androidx legacy package, not android.widget. The view with this ID must
   * be that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView vacantRanking;

  private WidgetRankingHeaderCardBinding(@NonNull View rootView,
      @NonNull AnchorLevelLogoView anchorLevel, @NonNull Button btnFollow, @NonNull Group group,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivFrame,
      @NonNull LottieAnimationView liveLoading, @NonNull Space space,
      @NonNull TextView tvContributionValue, @NonNull TextView tvUserName,
      @NonNull TextView vacantRanking) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.btnFollow = btnFollow;
    this.group = group;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
    this.liveLoading = liveLoading;
    this.space = space;
    this.tvContributionValue = tvContributionValue;
    this.tvUserName = tvUserName;
    this.vacantRanking = vacantRanking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRankingHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, inflate(int, ViewGroup) attaches the card's views to parent, so
    // bind can find them beneath it.
    inflater.inflate(R.layout.widget_ranking_header_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRankingHeaderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each assigns id first so that a break leaves id pointing at
    // the view that was not found. For example, if liveLoading is absent, the first five views
    // were found and the error names liveLoading.
    missingId: {
      id = R.id.anchorLevel;
      AnchorLevelLogoView anchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.liveLoading;
      LottieAnimationView liveLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveLoading == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvContributionValue;
      TextView tvContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vacantRanking;
      TextView vacantRanking = ViewBindings.findChildViewById(rootView, id);
      if (vacantRanking == null) {
        break missingId;
      }

      // Reached only after all ten checks pass, so every public field is non-null, as its
      // annotation states.
      return new WidgetRankingHeaderCardBinding(rootView, anchorLevel, btnFollow, group, ivAvatar,
          ivFrame, liveLoading, space, tvContributionValue, tvUserName, vacantRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
