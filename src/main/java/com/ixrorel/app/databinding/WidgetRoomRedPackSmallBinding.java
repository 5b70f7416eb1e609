/*
 * Binds the small red-pack layout and exposes its avatar, background image, spacer and two text
 * views. inflate puts the layout's views into the given parent and then binds against that parent,
 * so the parent is the root. bind requires all five views and checks them in declaration order,
 * throwing on the first absent one. The Space view is looked up and required like the others.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class WidgetRoomRedPackSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView ivAvatarSmall;

  @NonNull
  public final ImageView ivBgSmall;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRedPackNumber;

  @NonNull
  public final TextView tvTime;

  private WidgetRoomRedPackSmallBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView ivAvatarSmall, @NonNull ImageView ivBgSmall,
      @NonNull Space space, @NonNull TextView tvRedPackNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatarSmall = ivAvatarSmall;
    this.ivBgSmall = ivBgSmall;
    this.space = space;
    this.tvRedPackNumber = tvRedPackNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomRedPackSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because inflate attaches the views to parent and bind then treats parent as the
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_red_pack_small, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomRedPackSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break path reports exactly the lookup that
    // failed. With ivAvatarSmall, ivBgSmall and space present but tvRedPackNumber absent, the
    // exception names tvRedPackNumber and tvTime is never searched.
    missingId: {
      id = R.id.ivAvatarSmall;
      SimpleDraweeView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      id = R.id.ivBgSmall;
      ImageView ivBgSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSmall == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRedPackNumber;
      TextView tvRedPackNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new WidgetRoomRedPackSmallBinding(rootView, ivAvatarSmall, ivBgSmall, space,
          tvRedPackNumber, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
