/*
 * Gives typed, non-null access to the views of the activity_invite_search layout: a search field,
 * a top bar, a refresh container with its header, a list and an empty view. Both inflate methods
 * end in bind, which looks up each child by id and either builds the binding or throws for the
 * first id it cannot find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class ActivityInviteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoClearAnimationFrameLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final HeaderRefreshHolder refreshHeaderView;

  @NonNull
  public final TopNavigationWidget searchTopBar;

  @NonNull
  public final EditText searchTv;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private ActivityInviteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoClearAnimationFrameLayout emptyView, @NonNull RecyclerView listView,
      @NonNull RefreshLayout refresh, @NonNull HeaderRefreshHolder refreshHeaderView,
      @NonNull TopNavigationWidget searchTopBar, @NonNull EditText searchTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refresh = refresh;
    this.refreshHeaderView = refreshHeaderView;
    this.searchTopBar = searchTopBar;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build layout params, and the
    // optional addView below does the attaching, so bind always receives the layout root rather
    // than the parent. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id set.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so the error names only
    // that id even when several are missing.
    missingId: {
      id = R.id.empty_view;
      AutoClearAnimationFrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshHolder refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      TopNavigationWidget searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.search_tv;
      EditText searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityInviteSearchBinding((ConstraintLayout) rootView, emptyView, listView,
          refresh, refreshHeaderView, searchTopBar, searchTv);
    }
    // Turns the numeric id into its resource name, such as package:id/search_tv, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
