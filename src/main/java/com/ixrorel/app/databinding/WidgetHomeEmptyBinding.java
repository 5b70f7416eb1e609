/*
 * Binds the home empty-state layout's image and text views to typed fields. inflate adds the
 * layout's views directly into the given parent and then binds against that parent, so the parent
 * becomes the binding's root. bind can also be called on its own for a view that already contains
 * both children.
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

import java.util.Objects;

public final class WidgetHomeEmptyBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a view created by this
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMsg;

  private WidgetHomeEmptyBinding(@NonNull View rootView, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached straight into it and it then serves as
    // the root for bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to the non-null parent, so bind
    // searches the parent rather than the returned view.
    inflater.inflate(R.layout.widget_home_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeEmptyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    missingId: {
      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new WidgetHomeEmptyBinding(rootView, ivErrorIcon, tvErrorMsg);
    }
    // id still holds the lookup that failed. If tv_error_msg is missing, the message is the fixed
    // prefix followed by its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
