/*
 * Holds typed references to the views of the item_room_theme layout: a FrameLayout root, a
 * SimpleDraweeView ivBg and an ImageView ivSelect. Callers either inflate the layout through one
 * of the inflate overloads or pass an existing root to bind. Both inflate overloads end in bind,
 * which looks up each child by id and builds a holder whose fields never change after
 * construction.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRoomThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivSelect;

  private ItemRoomThemeBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivBg,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout parameters, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the View returned here is the layout root rather than
    // parent, and parent only supplies layout parameters. Attaching is done by hand afterwards,
    // which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemRoomThemeBinding((FrameLayout) rootView, ivBg, ivSelect);
    }
    // id still holds the last id that was tried, so the message names the first view not found.
    // For example, a missing iv_select yields Missing required view with ID:
    // <package>:id/iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
