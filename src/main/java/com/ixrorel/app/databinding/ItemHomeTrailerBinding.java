/*
 * Binds a ConstraintLayout-rooted layout to a SimpleDraweeView and four TextViews. Both inflate
 * overloads funnel into bind, which can also wrap an existing tree. bind looks up the five ids in
 * a fixed order and either returns a binding whose final fields are all set or throws naming the
 * first missing id.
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

public final class ItemHomeTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView; bind's assignment cast requires the view under iv_back to
   * be that type or a subclass.
   */
  @NonNull
  public final SimpleDraweeView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  private ItemHomeTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBack, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root keeps no container-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. parent only shapes layout params, and the
    // explicit addView attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrailerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    // Five lookups in this order; e.g. a layout missing both tv_time and tv_user_count reports
    // tv_time, because the first break skips the rest.
    missingId: {
      id = R.id.iv_back;
      SimpleDraweeView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      // The last lookup; once it passes, every field for the constructor has been found.
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemHomeTrailerBinding((ConstraintLayout) rootView, ivBack, tvName, tvTime,
          tvTitle, tvUserCount);
    }
    // id was last set just before the failing break, so the resource name printed is that child's,
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
