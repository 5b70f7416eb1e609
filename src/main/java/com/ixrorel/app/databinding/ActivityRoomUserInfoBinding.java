/*
 * Binds the single container frame of activity_room_user_info. The layout's views are inflated
 * directly into a parent supplied by the caller, and that parent is used as the root. bind either
 * returns the binding or throws naming layout_container if the frame is absent.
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

public final class ActivityRoomUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  private ActivityRoomUserInfoBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a message naming the parameter, before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated views to it, so the lookup below is
    // made under the parent.
    inflater.inflate(R.layout.activity_room_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityRoomUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only required view, so a missing container is the only way bind can throw.
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Whatever view was searched becomes the root, with no cast to a layout type.
      return new ActivityRoomUserInfoBinding(rootView, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
