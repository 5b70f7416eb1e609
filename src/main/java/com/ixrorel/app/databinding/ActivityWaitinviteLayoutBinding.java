/*
 * Binds activity_waitinvite_layout, whose ConstraintLayout root is exposed twice: privately as
 * rootView_ for getRoot and publicly as the field rootView. bind looks up three children by ID and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWaitinviteLayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LoadingWidget loadWidget;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it can never be missing and
   * needs no ID check.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationWidget topBar;

  private ActivityWaitinviteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingWidget loadWidget, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rootView2, @NonNull TopNavigationWidget topBar) {
    this.rootView_ = rootView;
    this.loadWidget = loadWidget;
    this.recyclerview = recyclerview;
    this.rootView = rootView2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWaitinviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitinviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the later addView for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_waitinvite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitinviteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so a break leaves it pointing at the first absent view. The
    // root cast sits between lookups and does not change id.
    missingId: {
      id = R.id.load_widget;
      LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadWidget == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast happens before top_bar is searched, so a root that is not a ConstraintLayout
      // throws ClassCastException even when top_bar is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityWaitinviteLayoutBinding((ConstraintLayout) rootView, loadWidget,
          recyclerview, rootView2, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
