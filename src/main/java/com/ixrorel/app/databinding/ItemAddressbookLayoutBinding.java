/*
 * Gives typed access to the item_addressbook_layout resource: a ConstraintLayout root, a second
 * ConstraintLayout held as constIvBody, an ImageView, an AvatarView and a TextView. inflate
 * produces the view tree and passes it to bind. bind resolves the four children in declaration
 * order and throws for the first one it cannot find, so every binding it builds has all five
 * views.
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

public final class ItemAddressbookLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found below the root by the id const_iv_body; it is not the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constIvBody;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AvatarView simpleView;

  @NonNull
  public final TextView txtFrindName;

  private ItemAddressbookLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constIvBody, @NonNull ImageView ivCheck,
      @NonNull AvatarView simpleView, @NonNull TextView txtFrindName) {
    this.rootView = rootView;
    this.constIvBody = constIvBody;
    this.ivCheck = ivCheck;
    this.simpleView = simpleView;
    this.txtFrindName = txtFrindName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own top view is returned. Attaching is done below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_addressbook_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressbookLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.const_iv_body;
      // The nested layout is looked up like any other child, so bind fails if it is absent even
      // when the other three views exist.
      ConstraintLayout constIvBody = ViewBindings.findChildViewById(rootView, id);
      if (constIvBody == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.simple_view;
      AvatarView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.txt_frind_name;
      TextView txtFrindName = ViewBindings.findChildViewById(rootView, id);
      if (txtFrindName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a different top-level view type throws
      // ClassCastException here rather than a missing-view error.
      return new ItemAddressbookLayoutBinding((ConstraintLayout) rootView, constIvBody, ivCheck,
          simpleView, txtFrindName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
