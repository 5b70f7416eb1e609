/*
 * Binds the sub_room_friend_list layout, whose root is an EdgeGradientLayout, and exposes eight
 * required children. These are a PullLayout app bar, a toolbar FrameLayout, a content
 * ConstraintLayout, a list header View, a RecyclerView, a HeaderRefreshView, an EmptyWidget and a
 * LoadingWidget. Both inflate paths end in bind, which checks that each child exists before
 * building the holder. So every field is non-null once an instance exists.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.EdgeGradientLayout;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class SubRoomFriendListBinding implements ViewBinding {
  @NonNull
  private final EdgeGradientLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final EmptyWidget emptyView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * This field is typed as a plain View, so callers that need a more specific type must cast it
   * themselves.
   */
  @NonNull
  public final View layoutListHeader;

  @NonNull
  public final LoadingWidget loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  private SubRoomFriendListBinding(@NonNull EdgeGradientLayout rootView,
      @NonNull PullLayout appBar, @NonNull EmptyWidget emptyView,
      @NonNull ConstraintLayout layoutContent, @NonNull View layoutListHeader,
      @NonNull LoadingWidget loadingView, @NonNull RecyclerView recyclerView,
      @NonNull HeaderRefreshView refreshHeaderView, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.layoutContent = layoutContent;
    this.layoutListHeader = layoutListHeader;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public EdgeGradientLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRoomFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // This works the same as passing no parent: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRoomFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the inflated EdgeGradientLayout root rather
    // than the parent. attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_room_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRoomFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id. Because the
    // checks run in order, only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.app_bar;
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyWidget emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      View layoutListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingWidget loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast requires the root to be an EdgeGradientLayout; any other root throws
      // ClassCastException after all eight lookups have passed.
      return new SubRoomFriendListBinding((EdgeGradientLayout) rootView, appBar, emptyView,
          layoutContent, layoutListHeader, loadingView, recyclerView, refreshHeaderView,
          toolbarLayout);
    }
    // The resource name of the first missing id is turned into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
