/*
 * Binds the widget_free_gift_progress layout, which is inflated directly into a required parent so
 * that the parent serves as the root. bind looks up btn_free_gift, round_progress and
 * tv_gift_count under that root one after another. It stops at the first missing view and raises a
 * NullPointerException that names it. Callers get typed references to a SimpleDraweeView, a
 * RoundProgress and a TextView.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.view.RoundProgress;
import com.facebook.drawee.view.SimpleDraweeView;

public final class WidgetFreeGiftProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView btnFreeGift;

  @NonNull
  public final RoundProgress roundProgress;

  @NonNull
  public final TextView tvGiftCount;

  private WidgetFreeGiftProgressBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView btnFreeGift, @NonNull RoundProgress roundProgress,
      @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.btnFreeGift = btnFreeGift;
    this.roundProgress = roundProgress;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFreeGiftProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views go into it and it becomes the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The layout's children are added into parent, and parent rather than a separate inflated root
    // is what bind searches next.
    inflater.inflate(R.layout.widget_free_gift_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFreeGiftProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still set to the missing view's ID.
    missingId: {
      id = R.id.btn_free_gift;
      SimpleDraweeView btnFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeGift == null) {
        break missingId;
      }

      id = R.id.round_progress;
      RoundProgress roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // The root is kept as a plain View, so a parent of any type is accepted.
      return new WidgetFreeGiftProgressBinding((View) rootView, btnFreeGift, roundProgress,
          tvGiftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
