/*
 * Gives typed access to the item_search_recommend_layout tree: a FrameLayout root holding a
 * PullLayout app bar, a FrameLayout toolbarLayout, a HeaderRefreshView, a RecyclerView list, an
 * AutoClearAnimationFrameLayout empty view and a plain View headerIndex. inflate builds the tree
 * and passes its root to bind. bind finds the six children by id in declaration order and returns
 * a holder with final fields, throwing if any id is absent. No adapter, listener or visibility is
 * set here; all of that is left to the caller.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.google.android.material.appbar.PullLayout;

public final class ItemSearchRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final AutoClearAnimationFrameLayout emptyView;

  /**
   * headerIndex is typed only as View, so whatever widget carries header_index is accepted.
   */
  @NonNull
  public final View headerIndex;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  private ItemSearchRecommendLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PullLayout appBar, @NonNull AutoClearAnimationFrameLayout emptyView,
      @NonNull View headerIndex, @NonNull RecyclerView listView,
      @NonNull HeaderRefreshView refreshHeaderView, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.headerIndex = headerIndex;
    this.listView = listView;
    this.refreshHeaderView = refreshHeaderView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached; the list and header join a hierarchy only when the caller
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own FrameLayout. attachToParent with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_search_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      AutoClearAnimationFrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_index;
      View headerIndex = ViewBindings.findChildViewById(rootView, id);
      if (headerIndex == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Each lookup sets id before searching, so the shared throw below always reports the view
      // that was being looked up when the search failed.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast is reached only after all six children were
      // found.
      return new ItemSearchRecommendLayoutBinding((FrameLayout) rootView, appBar, emptyView,
          headerIndex, listView, refreshHeaderView, toolbarLayout);
    }
    // For example, if list_view is the first absent id, id equals R.id.list_view here. The message
    // then ends with <package>:id/list_view, and refresh_header_view and toolbar_layout are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
