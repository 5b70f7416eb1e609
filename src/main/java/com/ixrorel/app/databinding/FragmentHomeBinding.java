/*
 * Holds typed references to the views of the fragment_home layout and creates these bindings
 * through the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_home. Every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The library then builds the concrete subclass, which hands the views it located to
 * the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.CenterButton;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.widgets.index.HomeRootLayout;
import com.google.android.material.appbar.PullLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CenterButton btnCreateRoom;

  @NonNull
  public final ImageButton btnFriends;

  @NonNull
  public final View headerIndex;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final HomeRootLayout layoutRoot;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PullLayout pullLayout;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final LoadingWidget widgetLoading;

  /**
   * Called by the generated subclass once it has located the views. _localFieldCount tells the
   * base class how many observable fields it must track, and each view argument is stored
   * unchanged in the matching public final field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterButton btnCreateRoom, ImageButton btnFriends, View headerIndex,
      ConstraintLayout layoutContent, HomeRootLayout layoutRoot, RecyclerView listView,
      PullLayout pullLayout, HeaderRefreshView refreshHeaderView, FrameLayout toolbarLayout,
      LoadingWidget widgetLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateRoom = btnCreateRoom;
    this.btnFriends = btnFriends;
    this.headerIndex = headerIndex;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.listView = listView;
    this.pullLayout = pullLayout;
    this.refreshHeaderView = refreshHeaderView;
    this.toolbarLayout = toolbarLayout;
    this.widgetLoading = widgetLoading;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the inflated view; only when attachToRoot is true does
    // LayoutInflater also add the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no layout parameters from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of creating a
    // new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass built for R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
