/*
 * Binds a small follow summary layout, whose root is a ConstraintLayout: three SimpleDraweeView
 * user images and a text for the follow number. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, optionally adds the
 * root to the parent, and then binds the new root. bind looks up the four children in order before
 * casting the root to ConstraintLayout.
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

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class WidgetOmitFollowLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView firstUserView;

  @NonNull
  public final TextView followNumberTv;

  @NonNull
  public final SimpleDraweeView secondUserView;

  @NonNull
  public final SimpleDraweeView thirdUserView;

  private WidgetOmitFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView firstUserView, @NonNull TextView followNumberTv,
      @NonNull SimpleDraweeView secondUserView, @NonNull SimpleDraweeView thirdUserView) {
    this.rootView = rootView;
    this.firstUserView = firstUserView;
    this.followNumberTv = followNumberTv;
    this.secondUserView = secondUserView;
    this.thirdUserView = thirdUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOmitFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach false, the returned root is detached and has no LayoutParams from
    // its XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOmitFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create LayoutParams for
    // parent's type, while the explicit addView below decides whether the view is actually added.
    View root = inflater.inflate(R.layout.widget_omit_follow_layout, parent, false);
    if (attachToParent) {
      // This adds the view at the end of parent's children. A null parent with attachToParent true
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOmitFollowLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // The check order is first, follow number, second, third. If second_user_view and
    // third_user_view are both missing, only second_user_view is reported.
    missingId: {
      id = R.id.first_user_view;
      SimpleDraweeView firstUserView = ViewBindings.findChildViewById(rootView, id);
      if (firstUserView == null) {
        break missingId;
      }

      id = R.id.follow_number_tv;
      TextView followNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (followNumberTv == null) {
        break missingId;
      }

      id = R.id.second_user_view;
      SimpleDraweeView secondUserView = ViewBindings.findChildViewById(rootView, id);
      if (secondUserView == null) {
        break missingId;
      }

      id = R.id.third_user_view;
      SimpleDraweeView thirdUserView = ViewBindings.findChildViewById(rootView, id);
      if (thirdUserView == null) {
        break missingId;
      }

      // Casting after all lookups means a view found with the right children but a
      // non-ConstraintLayout root throws ClassCastException here.
      return new WidgetOmitFollowLayoutBinding((ConstraintLayout) rootView, firstUserView,
          followNumberTv, secondUserView, thirdUserView);
    }
    // The failed lookup's id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
