/*
 * Binds the red result layout, whose one named view is a FrameLayout called navRedHost. inflate
 * adds the layout into the given parent and binds that parent, so the parent is the root. If
 * nav_red_host is absent under it, bind throws a NullPointerException with the resource name.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

import java.util.Objects;

public final class WidgetRedResultLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout navRedHost;

  private WidgetRedResultLayoutBinding(@NonNull View rootView, @NonNull FrameLayout navRedHost) {
    this.rootView = rootView;
    this.navRedHost = navRedHost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRedResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked first because it also serves as the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_red_result_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRedResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, nav_red_host is the only ID that can reach the throw below.
    missingId: {
      id = R.id.nav_red_host;
      FrameLayout navRedHost = ViewBindings.findChildViewById(rootView, id);
      if (navRedHost == null) {
        break missingId;
      }

      return new WidgetRedResultLayoutBinding(rootView, navRedHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
