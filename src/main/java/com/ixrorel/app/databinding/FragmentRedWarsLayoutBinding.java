/*
 * Declares the data-binding type for fragment_red_wars_layout with eight view fields, among them
 * constrBody, which the Impl fills from the root slot, and two app widgets. The generated Impl
 * subclass supplies these fields. This class only routes its static factories to ViewDataBinding,
 * passing the layout id and either a caller-supplied component or DataBindingUtil's default one.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.RedResultWidget;
import com.ixrorel.app.widgets.room.RedTopWidget;

/**
 * Abstract: FragmentRedWarsLayoutBindingImpl supplies the constructor arguments and the binding
 * logic.
 */
public abstract class FragmentRedWarsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrBody;

  @NonNull
  public final FrameLayout frameBody;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled by the Impl from the view with id red_resuylt_widget.
   */
  @NonNull
  public final RedResultWidget redResuyltWidget;

  @NonNull
  public final RedTopWidget redTopWidget;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtNow;

  /**
   * Receives already-resolved views from the subclass in a fixed parameter order; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentRedWarsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constrBody, FrameLayout frameBody,
      FrameLayout frameBottom, ImageView ivClose, RedResultWidget redResuyltWidget,
      RedTopWidget redTopWidget, TextView txtMoney, TextView txtNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrBody = constrBody;
    this.frameBody = frameBody;
    this.frameBottom = frameBottom;
    this.ivClose = ivClose;
    this.redResuyltWidget = redResuyltWidget;
    this.redTopWidget = redTopWidget;
    this.txtMoney = txtMoney;
    this.txtNow = txtNow;
  }

  @NonNull
  public static FragmentRedWarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedWarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the library's inflation for this layout id.
    return ViewDataBinding.<FragmentRedWarsLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_wars_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedWarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedWarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedWarsLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_wars_layout, null, false, component);
  }

  @NonNull
  public static FragmentRedWarsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedWarsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the binding produced for this layout id is
    // of this type.
    return (FragmentRedWarsLayoutBinding)bind(component, view, R.layout.fragment_red_wars_layout);
  }
}
