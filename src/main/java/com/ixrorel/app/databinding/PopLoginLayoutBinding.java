/*
 * Binds the pop_login_layout layout, a ConstraintLayout root holding a TopNavigationLayout bar,
 * three TextViews and a divider View, to final fields. The no-parent inflate overload delegates to
 * the full one, which inflates the layout and hands the result to bind. bind checks the five ids
 * in order and throws on the first one that is missing, so a returned binding always has every
 * field non-null.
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
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class PopLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout topBar;

  @NonNull
  public final TextView txtHitTitle;

  @NonNull
  public final TextView txtKnow;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final View viewLine;

  private PopLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout topBar, @NonNull TextView txtHitTitle,
      @NonNull TextView txtKnow, @NonNull TextView txtSure, @NonNull View viewLine) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtHitTitle = txtHitTitle;
    this.txtKnow = txtKnow;
    this.txtSure = txtSure;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view twice. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top_bar, txt_hit_title, txt_know, txt_sure, view_line. If both txt_know and
    // txt_sure are absent, only txt_know is reported.
    missingId: {
      id = R.id.top_bar;
      TopNavigationLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_hit_title;
      TextView txtHitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHitTitle == null) {
        break missingId;
      }

      id = R.id.txt_know;
      TextView txtKnow = ViewBindings.findChildViewById(rootView, id);
      if (txtKnow == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast to a narrower type happens here, so this lookup can only fail when the id is
      // absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new PopLoginLayoutBinding((ConstraintLayout) rootView, topBar, txtHitTitle, txtKnow,
          txtSure, viewLine);
    }
    // id holds the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
