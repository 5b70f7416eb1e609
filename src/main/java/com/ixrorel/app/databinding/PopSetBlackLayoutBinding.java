/*
 * Holds the views of the pop_set_black_layout resource and exposes its three TextViews as typed
 * fields. Callers either inflate the layout with one of the inflate methods or pass an already
 * inflated tree to bind. Both routes end in bind, which looks up each child by id and builds the
 * holder only when all three are found. An instance keeps no state beyond the views it holds.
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

public final class PopSetBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtSetBlack;

  @NonNull
  public final TextView txtSetReport;

  private PopSetBlackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtClose, @NonNull TextView txtSetBlack, @NonNull TextView txtSetReport) {
    this.rootView = rootView;
    this.txtClose = txtClose;
    this.txtSetBlack = txtSetBlack;
    this.txtSetReport = txtSetReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that parent can still supply layout
    // params. Attaching is done separately, which means bind always receives the layout's own root
    // and never the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.pop_set_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetBlackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below, with id still
    // naming the view that was not found. Views are checked in order, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_set_black;
      TextView txtSetBlack = ViewBindings.findChildViewById(rootView, id);
      if (txtSetBlack == null) {
        break missingId;
      }

      id = R.id.txt_set_report;
      TextView txtSetReport = ViewBindings.findChildViewById(rootView, id);
      if (txtSetReport == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new PopSetBlackLayoutBinding((ConstraintLayout) rootView, txtClose, txtSetBlack,
          txtSetReport);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing txt_set_black gives a name ending in id/txt_set_black.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
