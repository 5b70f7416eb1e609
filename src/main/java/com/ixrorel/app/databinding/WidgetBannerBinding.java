/*
 * Wraps the widget_banner layout, whose root is itself a SimpleDraweeView. inflate builds that
 * view, optionally adds it to a parent, and passes it to bind, which only casts the root and does
 * no child lookup.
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

public final class WidgetBannerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView coverIv;

  private WidgetBannerBinding(@NonNull SimpleDraweeView rootView,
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
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // coverIv is the root view itself, so coverIv and getRoot() return the same object; a root of
    // any other type throws ClassCastException.
    SimpleDraweeView coverIv = (SimpleDraweeView) rootView;

    return new WidgetBannerBinding((SimpleDraweeView) rootView, coverIv);
  }
}
