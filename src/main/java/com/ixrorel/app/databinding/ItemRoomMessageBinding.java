/*
 * Declares the data-binding holder for the message row in R.layout.item_room_message, exposing its
 * single MsgTextView. Each inflate and bind overload funnels into the ViewDataBinding helpers with
 * this layout id, using either the default component from DataBindingUtil or an explicit one. The
 * library builds the concrete subclass for that layout.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.msg.MsgTextView;

public abstract class ItemRoomMessageBinding extends ViewDataBinding {
  @NonNull
  public final MsgTextView tvMsg;

  protected ItemRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component was set as default through DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomMessageBinding>inflateInternal(inflater, R.layout.item_room_message, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomMessageBinding>inflateInternal(inflater, R.layout.item_room_message, null, false, component);
  }

  public static ItemRoomMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind for this layout id and narrows the result to this type.
    return (ItemRoomMessageBinding)bind(component, view, R.layout.item_room_message);
  }
}
