/*
 * Holds the views of one inflated item_interest_tags_layout tree: its root ConstraintLayout and
 * four child views, so callers reach them without repeated findViewById calls. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id, throws if one is
 * absent, and otherwise calls the private constructor. bind can also be called directly on a tree
 * inflated elsewhere.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.flowlayout.TagFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemInterestTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayot;

  @NonNull
  public final LinearLayout linearTopBody;

  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final TextView txtTitle;

  private ItemInterestTagsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayot, @NonNull LinearLayout linearTopBody,
      @NonNull SimpleDraweeView simpleView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.flowLayot = flowLayot;
    this.linearTopBody = linearTopBody;
    this.simpleView = simpleView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached until the addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_interest_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestTagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block straight to the error path, with id still
    // set to the id it searched for. Reaching the return means all four views were found.
    missingId: {
      id = R.id.flow_layot;
      TagFlowLayout flowLayot = ViewBindings.findChildViewById(rootView, id);
      if (flowLayot == null) {
        break missingId;
      }

      id = R.id.linear_top_body;
      LinearLayout linearTopBody = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBody == null) {
        break missingId;
      }

      id = R.id.simple_view;
      SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemInterestTagsLayoutBinding((ConstraintLayout) rootView, flowLayot,
          linearTopBody, simpleView, txtTitle);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // "com.ixrorel.app:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
