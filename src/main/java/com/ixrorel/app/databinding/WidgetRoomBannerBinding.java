/*
 * Wraps a layout whose root is itself a SimpleDraweeView and exposes it both as the root and as
 * coverIv. inflate creates the view and adds it to parent only when attachToParent is set. bind
 * needs no child lookup.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class WidgetRoomBannerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView coverIv;

  private WidgetRoomBannerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView coverIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the banner view; attaching is done manually,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_room_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRoomBannerBinding bind(@NonNull View rootView) {
    // No ID search is done, so this check is what rejects a null root; the casts below would
    // otherwise let null through.
    Objects.requireNonNull(rootView, "rootView");

    // coverIv and rootView are the same object. rootView must be a SimpleDraweeView, or this cast
    // throws a ClassCastException.
    SimpleDraweeView coverIv = (SimpleDraweeView) rootView;

    return new WidgetRoomBannerBinding((SimpleDraweeView) rootView, coverIv);
  }
}
