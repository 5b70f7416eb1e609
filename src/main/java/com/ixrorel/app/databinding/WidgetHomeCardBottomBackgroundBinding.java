/*
 * Binds the widget_home_card_bottom_background layout, whose root is a ConstraintLayout holding
 * two TextViews, bottom and upper. inflate builds the tree without attaching it, adds it to parent
 * only when asked, and passes the layout's own root to bind. bind finds bottom and then upper, and
 * throws a NullPointerException with the resource name of whichever is missing first.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class WidgetHomeCardBottomBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView upper;

  private WidgetHomeCardBottomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottom, @NonNull TextView upper) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.upper = upper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeCardBottomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeCardBottomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root rather than parent; parent is
    // null when this is called from the one-argument overload.
    View root = inflater.inflate(R.layout.widget_home_card_bottom_background, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the binding root the same whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeCardBottomBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if bottom is missing, the break leaves id as R.id.bottom and
    // upper is never searched.
    missingId: {
      id = R.id.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.upper;
      TextView upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only on success, so a root of another type throws
      // ClassCastException after both children have been found.
      return new WidgetHomeCardBottomBackgroundBinding((ConstraintLayout) rootView, bottom, upper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
