/*
 * Binds the activity_message layout: a loading widget, an empty view, a message list with its
 * refresh header, a top bar and a refresh container, under a ConstraintLayout root. inflate builds
 * the tree and hands its root to bind, which checks six children in a fixed order and throws for
 * the first one it cannot find. The private rootView_ and the public rootView end up referring to
 * the same object.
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
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.refresh.RefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final AutoClearAnimationFrameLayout messageEmptyView;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final HeaderRefreshHolder messageRefreshHeaderView;

  @NonNull
  public final TopNavigationWidget messageTopBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Same object as rootView_. It is not looked up by id, so it never causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LoadingWidget loadingWidget, @NonNull AutoClearAnimationFrameLayout messageEmptyView,
      @NonNull RecyclerView messageListView, @NonNull HeaderRefreshHolder messageRefreshHeaderView,
      @NonNull TopNavigationWidget messageTopBar, @NonNull RefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.loadingWidget = loadingWidget;
    this.messageEmptyView = messageEmptyView;
    this.messageListView = messageListView;
    this.messageRefreshHeaderView = messageRefreshHeaderView;
    this.messageTopBar = messageTopBar;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind sees the layout root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id set.
    int id;
    // Order matters only for the error: if both loading_widget and refresh_layout are absent, the
    // message names loading_widget.
    missingId: {
      id = R.id.loading_widget;
      LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.message_empty_view;
      AutoClearAnimationFrameLayout messageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyView == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.message_refresh_header_view;
      HeaderRefreshHolder messageRefreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageRefreshHeaderView == null) {
        break missingId;
      }

      id = R.id.message_top_bar;
      TopNavigationWidget messageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (messageTopBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root layout also carries the id root_view, so it is exposed twice.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      // The first and last arguments are the same cast root, so rootView_ and rootView cannot
      // diverge. A root that is not a ConstraintLayout fails the cast with ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, loadingWidget,
          messageEmptyView, messageListView, messageRefreshHeaderView, messageTopBar, refreshLayout,
          rootView_);
    }
    // id still holds the value set just before the failed lookup, which supplies the resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
