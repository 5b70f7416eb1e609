/*
 * Declares the typed binding for fragment_rank_item_container, exposing its single FrameLayout,
 * while the generated Impl subclass performs the actual view mapping. Every static factory funnels
 * into ViewDataBinding, either inflateInternal for new views or bind for an existing one, and
 * passes the layout id along; the overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;

public abstract class FragmentRankItemContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rankItemContainer;

  /**
   * Protected so that only subclasses construct it; _localFieldCount is handed straight to
   * ViewDataBinding, which uses it for observable-field tracking.
   */
  protected FragmentRankItemContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rankItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankItemContainer = rankItemContainer;
  }

  @NonNull
  public static FragmentRankItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; root and
    // attachToRoot are forwarded unchanged.
    return ViewDataBinding.<FragmentRankItemContainerBinding>inflateInternal(inflater, R.layout.fragment_rank_item_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root gets no container layout params.
    return ViewDataBinding.<FragmentRankItemContainerBinding>inflateInternal(inflater, R.layout.fragment_rank_item_container, null, false, component);
  }

  @NonNull
  public static FragmentRankItemContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankItemContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being of this type.
    return (FragmentRankItemContainerBinding)bind(component, view, R.layout.fragment_rank_item_container);
  }
}
