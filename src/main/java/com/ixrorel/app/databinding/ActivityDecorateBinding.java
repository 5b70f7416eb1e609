/*
 * Declares the data-binding type for the activity_decorate layout and exposes a GaussianBlurWidget
 * background, a MagicIndicator, a ViewPager2 and a top navigation widget as final fields. The
 * class is abstract and extends ViewDataBinding. Instances come only from the static inflate and
 * bind methods, which pass this layout's ID to ViewDataBinding to build the concrete binding. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.widgets.GaussianBlurWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDecorateBinding extends ViewDataBinding {
  @NonNull
  public final GaussianBlurWidget frameBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TopNavigationWidget widgetTitle;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. The views arrive
   * already resolved and are only stored here.
   */
  protected ActivityDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaussianBlurWidget frameBg, MagicIndicator magicIndicator, ViewPager2 viewPager,
      TopNavigationWidget widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBg = frameBg;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.widgetTitle = widgetTitle;
  }

  @NonNull
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_decorate into root, attaching only when attachToRoot is
    // true, and returns the binding for the inflated view.
    return ViewDataBinding.<ActivityDecorateBinding>inflateInternal(inflater, R.layout.activity_decorate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and is never attached.
    return ViewDataBinding.<ActivityDecorateBinding>inflateInternal(inflater, R.layout.activity_decorate, null, false, component);
  }

  public static ActivityDecorateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDecorateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_decorate. ViewDataBinding.bind receives
    // this layout ID to pick the binding class.
    return (ActivityDecorateBinding)bind(component, view, R.layout.activity_decorate);
  }
}
