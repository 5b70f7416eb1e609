/*
 * Declares the data-binding class for activity_say_text. It exposes an OK button, a text input,
 * and a ScrollView that serves as the background layout. Unlike the plain view bindings, creation
 * goes through ViewDataBinding's inflateInternal and the static bind helper. Each inflate and bind
 * overload that takes no component uses DataBindingUtil.getDefaultComponent and forwards to the
 * deprecated overload that accepts an explicit component.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

/**
 * Abstract and extends ViewDataBinding, so instances come from the static factories below rather
 * than from a constructor call.
 */
public abstract class ActivitySayTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ScrollView layoutBackground;

  /**
   * The root view, the binding component and the count of observed local fields go to
   * ViewDataBinding; the three view references are stored here.
   */
  protected ActivitySayTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnOk, AppCompatEditText editInput, ScrollView layoutBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.editInput = editInput;
    this.layoutBackground = layoutBackground;
  }

  @NonNull
  public static ActivitySayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create. The root and attachToRoot
    // are handled as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySayTextBinding>inflateInternal(inflater, R.layout.activity_say_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySayTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: delegates with the default component and produces a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachment off, so the result's root stays unattached.
    return ViewDataBinding.<ActivitySayTextBinding>inflateInternal(inflater, R.layout.activity_say_text, null, false, component);
  }

  @NonNull
  public static ActivitySayTextBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySayTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind helper with the layout id, then narrows the result to
    // this type.
    return (ActivitySayTextBinding)bind(component, view, R.layout.activity_say_text);
  }
}
