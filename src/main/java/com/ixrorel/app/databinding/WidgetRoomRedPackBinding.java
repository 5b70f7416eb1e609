/*
 * Binds the red-pack container layout, which holds a RoomRedPackSmallWidget and a
 * RoomRedPackBigWidget under the ID redPackTips. inflate adds the layout to the parent and binds
 * it, so the parent becomes the root that getRoot returns. Both widgets are required: bind returns
 * a binding only when redPackSmall and then redPackTips are found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.RoomRedPackBigWidget;
import com.ixrorel.app.widgets.room.RoomRedPackSmallWidget;

import java.util.Objects;

public final class WidgetRoomRedPackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomRedPackSmallWidget redPackSmall;

  @NonNull
  public final RoomRedPackBigWidget redPackTips;

  private WidgetRoomRedPackBinding(@NonNull View rootView,
      @NonNull RoomRedPackSmallWidget redPackSmall, @NonNull RoomRedPackBigWidget redPackTips) {
    this.rootView = rootView;
    this.redPackSmall = redPackSmall;
    this.redPackTips = redPackTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because it receives the inflated views and serves as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_red_pack, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomRedPackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break rather than return is the only way to reach the exception below;
    // id records which lookup failed.
    missingId: {
      id = R.id.redPackSmall;
      RoomRedPackSmallWidget redPackSmall = ViewBindings.findChildViewById(rootView, id);
      if (redPackSmall == null) {
        break missingId;
      }

      id = R.id.redPackTips;
      RoomRedPackBigWidget redPackTips = ViewBindings.findChildViewById(rootView, id);
      if (redPackTips == null) {
        break missingId;
      }

      return new WidgetRoomRedPackBinding(rootView, redPackSmall, redPackTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
