/*
 * Binds the item_anchor_level_privilege layout, a ConstraintLayout root holding an icon and two
 * texts, to typed fields. Either inflate overload leads to bind. bind checks the icon, then the
 * extra text, then the title, and stops at the first absent id with a NullPointerException.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAnchorLevelPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvTitle;

  private ItemAnchorLevelPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvExtra, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Here the parent is null and attachToParent is false, so the inflated root keeps no
    // LayoutParams from a parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view handed to bind is always the item root; addView then
    // attaches it by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_level_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorLevelPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so the code after the block reports exactly
    // the view that was not found; if only tv_title is absent, the message names tv_title.
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout for this cast to work.
      return new ItemAnchorLevelPrivilegeBinding((ConstraintLayout) rootView, ivIcon, tvExtra,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
