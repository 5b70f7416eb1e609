/*
 * Binds the large red-pack layout, exposing the avatar image, the big background image and the
 * gold-number text. The layout is inflated into the caller's parent, and that parent is used as
 * the root. bind looks up ivAvatar, ivBgBig and tvGoldNumber in that order; the first absent one
 * stops the lookup, and its resource name goes into the thrown exception.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class WidgetRoomRedPackBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivBgBig;

  @NonNull
  public final TextView tvGoldNumber;

  private WidgetRoomRedPackBigBinding(@NonNull View rootView, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivBgBig, @NonNull TextView tvGoldNumber) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBgBig = ivBgBig;
    this.tvGoldNumber = tvGoldNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomRedPackBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views are added to it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_red_pack_big, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomRedPackBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgBig;
      ImageView ivBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBig == null) {
        break missingId;
      }

      id = R.id.tvGoldNumber;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      return new WidgetRoomRedPackBigBinding(rootView, ivAvatar, ivBgBig, tvGoldNumber);
    }
    // id holds the last ID tried, so if ivAvatar and ivBgBig exist but tvGoldNumber does not, the
    // message names tvGoldNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
