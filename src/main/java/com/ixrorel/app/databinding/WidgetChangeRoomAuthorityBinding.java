/*
 * Binds the widget_change_room_authority layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate requires that
 * parent, and bind then finds the single required btn_setting child under it, throwing with the
 * resource name if it is absent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class WidgetChangeRoomAuthorityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSetting;

  private WidgetChangeRoomAuthorityBinding(@NonNull View rootView, @NonNull Button btnSetting) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChangeRoomAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent, which is why bind is handed
    // parent rather than a separate root.
    inflater.inflate(R.layout.widget_change_room_authority, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChangeRoomAuthorityBinding bind(@NonNull View rootView) {
    Button btnSetting = ViewBindings.findChildViewById(rootView, R.id.btn_setting);
    if (btnSetting == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_setting)));
    }

    // Whatever view was passed is stored as the root, with no narrowing of its type.
    return new WidgetChangeRoomAuthorityBinding((View) rootView, btnSetting);
  }
}
