/*
 * Binds the activity_black_list layout and exposes its top bar, list, refresh container, refresh
 * header and empty-state view as typed fields. The inflate overloads inflate that layout and pass
 * the root to bind. bind resolves the five child views by ID in order and throws
 * NullPointerException naming the first one it cannot find. Every field is final and set once in
 * the private constructor, so an instance never holds a partial set of views.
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
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.refresh.RefreshLayout;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearAnimationFrameLayout blacklistEmptyView;

  @NonNull
  public final HeaderRefreshHolder blacklistRefreshHeaderView;

  @NonNull
  public final TopNavigationWidget blacklistTopBar;

  @NonNull
  public final RecyclerView blacklistView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout blacklistEmptyView,
      @NonNull HeaderRefreshHolder blacklistRefreshHeaderView,
      @NonNull TopNavigationWidget blacklistTopBar, @NonNull RecyclerView blacklistView,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.blacklistEmptyView = blacklistEmptyView;
    this.blacklistRefreshHeaderView = blacklistRefreshHeaderView;
    this.blacklistTopBar = blacklistTopBar;
    this.blacklistView = blacklistView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, placing getRoot() in the view hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is off, so the returned view stays the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.blacklist_empty_view;
      // The lookup casts to the declared type, so a view with this ID but a different class fails
      // with ClassCastException at this assignment.
      AutoClearAnimationFrameLayout blacklistEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistEmptyView == null) {
        break missingId;
      }

      id = R.id.blacklist_refresh_header_view;
      HeaderRefreshHolder blacklistRefreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistRefreshHeaderView == null) {
        break missingId;
      }

      id = R.id.blacklist_top_bar;
      TopNavigationWidget blacklistTopBar = ViewBindings.findChildViewById(rootView, id);
      if (blacklistTopBar == null) {
        break missingId;
      }

      id = R.id.blacklist_view;
      RecyclerView blacklistView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the private rootView field that getRoot
      // returns.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, blacklistEmptyView,
          blacklistRefreshHeaderView, blacklistTopBar, blacklistView, refreshLayout);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
