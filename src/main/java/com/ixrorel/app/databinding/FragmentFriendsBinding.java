/*
 * Binds the fragment_friends layout, whose root is a LinearLayout, to eight typed view fields.
 * inflate loads the layout and passes its root to bind. bind finds each view among the root's
 * descendants by id, in a fixed order, and builds the binding only if all eight are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as plain View, so the element with id layout_list_header can be of any view class
   * without the lookup or the constructor failing.
   */
  @NonNull
  public final View layoutListHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final EmptyWidget widgetEmpty;

  @NonNull
  public final LoadingWidget widgetLoading;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private FragmentFriendsBinding(@NonNull LinearLayout rootView, @NonNull PullLayout appBar,
      @NonNull ConstraintLayout layoutContent, @NonNull View layoutListHeader,
      @NonNull RecyclerView listView, @NonNull HeaderRefreshView refreshHeaderView,
      @NonNull FrameLayout toolbarLayout, @NonNull EmptyWidget widgetEmpty,
      @NonNull LoadingWidget widgetLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutContent = layoutContent;
    this.layoutListHeader = layoutListHeader;
    this.listView = listView;
    this.refreshHeaderView = refreshHeaderView;
    this.toolbarLayout = toolbarLayout;
    this.widgetEmpty = widgetEmpty;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is never requested, so the returned View is always the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so when a break occurs, id names the
      // view that was not found.
      id = R.id.app_bar;
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      View layoutListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }

      id = R.id.list_view;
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

      id = R.id.widget_empty;
      EmptyWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // Needs all eight lookups to have succeeded and the root to be a LinearLayout; otherwise the
      // cast throws ClassCastException.
      return new FragmentFriendsBinding((LinearLayout) rootView, appBar, layoutContent,
          layoutListHeader, listView, refreshHeaderView, toolbarLayout, widgetEmpty, widgetLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // without mapping ids by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
