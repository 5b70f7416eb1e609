/*
 * Binds the item_advance_head_layout resource to a ConstraintLayout root, an ImageView held as
 * ivTimeFlag and two TextViews. Callers either inflate the layout, which ends in bind, or call
 * bind on an existing view. bind fetches each child in turn and constructs the binding only when
 * all three are found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemAdvanceHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimeFlag;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, with every child already resolved.
   */
  private ItemAdvanceHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimeFlag, @NonNull TextView txtContent, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivTimeFlag = ivTimeFlag;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, but the inflater does not attach it. Attaching is
    // left to the check below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advance_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceHeadLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_time_flag;
      ImageView ivTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFlag == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemAdvanceHeadLayoutBinding((ConstraintLayout) rootView, ivTimeFlag, txtContent,
          txtTime);
    }
    // Names the first missing child in lookup order, for example one ending in id/txt_content when
    // iv_time_flag exists but txt_content does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
