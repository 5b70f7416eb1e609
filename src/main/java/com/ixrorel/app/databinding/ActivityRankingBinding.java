/*
 * Binds the activity_ranking layout to typed fields. inflate creates the view tree, and bind
 * collects each required child by id and passes them to the private constructor. When a view is
 * missing, bind throws with the first id it cannot find. The root must be a ConstraintLayout and
 * also serves as the container field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnRule;

  /**
   * Not a child of the root but the root itself: bind sets it to the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconRankText;

  @NonNull
  public final AppCompatImageView imageRankBg;

  @NonNull
  public final AppCompatImageView imageRankLogo;

  @NonNull
  public final LinearLayout layoutRankTab;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTabHot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TopNavigationWidget widgetTitle;

  /**
   * Arguments arrive in the order bind passes them. Four share the AppCompatImageView type, so
   * reordering them would compile yet mix up those fields.
   */
  private ActivityRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnRule, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconRankText, @NonNull AppCompatImageView imageRankBg,
      @NonNull AppCompatImageView imageRankLogo, @NonNull LinearLayout layoutRankTab,
      @NonNull ConstraintLayout layoutTop, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvTabHot, @NonNull ViewPager2 viewPager,
      @NonNull TopNavigationWidget widgetTitle) {
    this.rootView = rootView;
    this.btnRule = btnRule;
    this.container = container;
    this.iconRankText = iconRankText;
    this.imageRankBg = imageRankBg;
    this.imageRankLogo = imageRankLogo;
    this.layoutRankTab = layoutRankTab;
    this.layoutTop = layoutTop;
    this.magicIndicator = magicIndicator;
    this.tvTabHot = tvTabHot;
    this.viewPager = viewPager;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only to derive layout params; attachment is done separately by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These constants are generated from the ids declared in the layout, so renaming or removing
      // an id there breaks compilation here rather than failing at run time.
      id = R.id.btnRule;
      AppCompatImageView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches below the root. A root
      // of another type throws ClassCastException here, after btnRule has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_rank_text;
      AppCompatImageView iconRankText = ViewBindings.findChildViewById(rootView, id);
      if (iconRankText == null) {
        break missingId;
      }

      id = R.id.image_rank_bg;
      AppCompatImageView imageRankBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRankBg == null) {
        break missingId;
      }

      id = R.id.image_rank_logo;
      AppCompatImageView imageRankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageRankLogo == null) {
        break missingId;
      }

      id = R.id.layout_rank_tab;
      LinearLayout layoutRankTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTab == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_hot;
      TextView tvTabHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TopNavigationWidget widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once for the public container,
      // so both refer to one view.
      return new ActivityRankingBinding((ConstraintLayout) rootView, btnRule, container,
          iconRankText, imageRankBg, imageRankLogo, layoutRankTab, layoutTop, magicIndicator,
          tvTabHot, viewPager, widgetTitle);
    }
    // For a missing viewPager the message ends in "com.ixrorel.app:id/viewPager", since
    // getResourceName joins package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
