/*
 * Declares the data-binding base type for the room backpack dialog layout and exposes its single
 * FrameLayout container. The static inflate and bind overloads all route through ViewDataBinding
 * with this layout's resource id. They use the default binding component unless a caller passes
 * one, and a subclass supplies the concrete instance.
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

public abstract class DialogRoomBackPackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * _localFieldCount is passed straight to the base class along with the root; layoutContainer is
   * the only view reference this type adds.
   */
  protected DialogRoomBackPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static DialogRoomBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it fills in DataBindingUtil's default component and defers to
    // the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomBackPackBinding>inflateInternal(inflater, R.layout.dialog_room_back_pack, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomBackPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate, with no parent and no attach.
    return ViewDataBinding.<DialogRoomBackPackBinding>inflateInternal(inflater, R.layout.dialog_room_back_pack, null, false, component);
  }

  public static DialogRoomBackPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomBackPackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoomBackPackBinding)bind(component, view, R.layout.dialog_room_back_pack);
  }
}
