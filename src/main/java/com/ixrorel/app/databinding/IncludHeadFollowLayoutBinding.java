/*
 * Holds typed references to the views of the includ_head_follow_layout resource: a
 * ConstraintLayout root, two Guidelines, a FrameLayout and eight RecommendFrindWidget children,
 * four per side. Both inflate overloads hand the inflated top view to bind, which can also be
 * called on a view that already exists. bind looks up each child in a fixed order and either
 * builds the binding through the private constructor or throws on the first child it cannot find,
 * so every instance has all eleven views set.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.RecommendFrindWidget;

public final class IncludHeadFollowLayoutBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same object bind was given, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineOvLeft;

  @NonNull
  public final Guideline guidelineOvRight;

  @NonNull
  public final FrameLayout layoutCenter;

  /**
   * The eight widgets sit in separate fields numbered after their ids recom_left_widget_N and
   * recom_right_widget_N; nothing groups them, so code that updates every widget must name each
   * field.
   */
  @NonNull
  public final RecommendFrindWidget recomLeftWidget1;

  @NonNull
  public final RecommendFrindWidget recomLeftWidget2;

  @NonNull
  public final RecommendFrindWidget recomLeftWidget3;

  @NonNull
  public final RecommendFrindWidget recomLeftWidget4;

  @NonNull
  public final RecommendFrindWidget recomRightWidget1;

  @NonNull
  public final RecommendFrindWidget recomRightWidget2;

  @NonNull
  public final RecommendFrindWidget recomRightWidget3;

  @NonNull
  public final RecommendFrindWidget recomRightWidget4;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned a view.
   */
  private IncludHeadFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineOvLeft, @NonNull Guideline guidelineOvRight,
      @NonNull FrameLayout layoutCenter, @NonNull RecommendFrindWidget recomLeftWidget1,
      @NonNull RecommendFrindWidget recomLeftWidget2,
      @NonNull RecommendFrindWidget recomLeftWidget3,
      @NonNull RecommendFrindWidget recomLeftWidget4,
      @NonNull RecommendFrindWidget recomRightWidget1,
      @NonNull RecommendFrindWidget recomRightWidget2,
      @NonNull RecommendFrindWidget recomRightWidget3,
      @NonNull RecommendFrindWidget recomRightWidget4) {
    this.rootView = rootView;
    this.guidelineOvLeft = guidelineOvLeft;
    this.guidelineOvRight = guidelineOvRight;
    this.layoutCenter = layoutCenter;
    this.recomLeftWidget1 = recomLeftWidget1;
    this.recomLeftWidget2 = recomLeftWidget2;
    this.recomLeftWidget3 = recomLeftWidget3;
    this.recomLeftWidget4 = recomLeftWidget4;
    this.recomRightWidget1 = recomRightWidget1;
    this.recomRightWidget2 = recomRightWidget2;
    this.recomRightWidget3 = recomRightWidget3;
    this.recomRightWidget4 = recomRightWidget4;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers need no cast to use layout-specific
   * methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludHeadFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludHeadFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. It also makes inflate return the layout's own top view rather than
    // parent, and that top view is what bind must receive.
    View root = inflater.inflate(R.layout.includ_head_follow_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludHeadFollowLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.guideline_ov_left;
      // findChildViewById searches the views below rootView. Because lookups run in field order,
      // if both guidelines were absent the message would name guideline_ov_left.
      Guideline guidelineOvLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOvLeft == null) {
        break missingId;
      }

      id = R.id.guideline_ov_right;
      Guideline guidelineOvRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOvRight == null) {
        break missingId;
      }

      id = R.id.layout_center;
      FrameLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.recom_left_widget_1;
      RecommendFrindWidget recomLeftWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (recomLeftWidget1 == null) {
        break missingId;
      }

      id = R.id.recom_left_widget_2;
      RecommendFrindWidget recomLeftWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (recomLeftWidget2 == null) {
        break missingId;
      }

      id = R.id.recom_left_widget_3;
      RecommendFrindWidget recomLeftWidget3 = ViewBindings.findChildViewById(rootView, id);
      if (recomLeftWidget3 == null) {
        break missingId;
      }

      id = R.id.recom_left_widget_4;
      RecommendFrindWidget recomLeftWidget4 = ViewBindings.findChildViewById(rootView, id);
      if (recomLeftWidget4 == null) {
        break missingId;
      }

      id = R.id.recom_right_widget_1;
      RecommendFrindWidget recomRightWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (recomRightWidget1 == null) {
        break missingId;
      }

      id = R.id.recom_right_widget_2;
      RecommendFrindWidget recomRightWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (recomRightWidget2 == null) {
        break missingId;
      }

      id = R.id.recom_right_widget_3;
      RecommendFrindWidget recomRightWidget3 = ViewBindings.findChildViewById(rootView, id);
      if (recomRightWidget3 == null) {
        break missingId;
      }

      id = R.id.recom_right_widget_4;
      RecommendFrindWidget recomRightWidget4 = ViewBindings.findChildViewById(rootView, id);
      if (recomRightWidget4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new IncludHeadFollowLayoutBinding((ConstraintLayout) rootView, guidelineOvLeft,
          guidelineOvRight, layoutCenter, recomLeftWidget1, recomLeftWidget2, recomLeftWidget3,
          recomLeftWidget4, recomRightWidget1, recomRightWidget2, recomRightWidget3,
          recomRightWidget4);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, for example one
    // ending in id/layout_center when that child was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
