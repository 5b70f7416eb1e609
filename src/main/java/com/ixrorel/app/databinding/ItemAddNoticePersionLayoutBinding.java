/*
 * Maps the item_add_notice_persion_layout resource onto a ConstraintLayout root, an ImageView held
 * as ivDelete, an AvatarView and a TextView. inflate builds the tree and delegates to bind, which
 * also accepts a view that is already inflated. bind checks the three children one by one and
 * builds the binding through the private constructor only when all are present.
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
import com.ixrorel.app.library.view.AvatarView;

public final class ItemAddNoticePersionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AvatarView simpleView;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after each child lookup has returned non-null, which is what keeps the
   * fields' non-null annotations true.
   */
  private ItemAddNoticePersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull AvatarView simpleView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.simpleView = simpleView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNoticePersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNoticePersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToParent false the root is returned
    // unattached, and the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.item_add_notice_persion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNoticePersionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      // Only views below rootView are searched. A missing iv_delete is reported first, even if the
      // other two children are also absent.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.simple_view;
      AvatarView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemAddNoticePersionLayoutBinding((ConstraintLayout) rootView, ivDelete,
          simpleView, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
