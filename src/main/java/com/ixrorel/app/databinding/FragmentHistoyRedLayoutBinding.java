/*
 * Declares the abstract data-binding type for fragment_histoy_red_layout, which exposes four views
 * as public final fields. Its inflate and bind overloads only choose a binding component and then
 * delegate to ViewDataBinding. ViewDataBinding inflates or binds the layout by its resource id and
 * returns an instance of a concrete subclass. The abstract class itself performs no view lookups.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;

public abstract class FragmentHistoyRedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EmptyWidget emptyView;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected, so instances come from a subclass that passes in the four views it resolved; the
   * first three arguments go straight to ViewDataBinding.
   */
  protected FragmentHistoyRedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyWidget emptyView, LoadingWidget loadingWidget, RecyclerView recyView,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingWidget = loadingWidget;
    this.recyView = recyView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentHistoyRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component argument use DataBindingUtil.getDefaultComponent, so a default
    // component set for the app applies to every binding created through them.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoyRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoyRedLayoutBinding>inflateInternal(inflater, R.layout.fragment_histoy_red_layout, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHistoyRedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoyRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the result's root is not added to any view group.
    return ViewDataBinding.<FragmentHistoyRedLayoutBinding>inflateInternal(inflater, R.layout.fragment_histoy_red_layout, null, false, component);
  }

  public static FragmentHistoyRedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoyRedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id, so the view passed in
    // should have been inflated from fragment_histoy_red_layout.
    return (FragmentHistoyRedLayoutBinding)bind(component, view, R.layout.fragment_histoy_red_layout);
  }
}
