/*
 * Holds the views of the view_level_logo layout: a ConstraintLayout root containing a logo image
 * and a level TextView. Both inflate methods end in bind, which checks both children by id before
 * building the holder, so both fields are always non-null.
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

public final class ViewLevelLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as AppCompatImageView, so the layout's iv_logo view must be that class or
   * a subclass of it for the lookup to assign it.
   */
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvLevel;

  private ViewLevelLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always sees the ConstraintLayout root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_level_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelLogoBinding bind(@NonNull View rootView) {
    int id;
    // iv_logo is checked before tv_level. A failed lookup leaves id pointing at that view, and the
    // code jumps to the error code below.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after both lookups have succeeded.
      return new ViewLevelLogoBinding((ConstraintLayout) rootView, ivLogo, tvLevel);
    }
    // The first missing id is reported by its full resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
