/*
 * Gives typed fields for the item_check_has_persion_layout view, a RelativeLayout root with two
 * images, an avatar and two texts. Callers inflate the layout through one of the inflate
 * overloads, or pass an inflated root straight to bind. bind finds each child by id in a fixed
 * order. The first absent id stops it with a NullPointerException that carries the id's resource
 * name, so each field of a returned binding is a real view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCheckHasPersionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView iconUserV1;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AvatarView simpleView;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtName;

  /**
   * The constructor stays private so that every instance is built by bind after all five lookups
   * have succeeded.
   */
  private ItemCheckHasPersionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView iconUserV1, @NonNull ImageView ivCheck,
      @NonNull AvatarView simpleView, @NonNull TextView txtDetails, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.iconUserV1 = iconUserV1;
    this.ivCheck = ivCheck;
    this.simpleView = simpleView;
    this.txtDetails = txtDetails;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHasPersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so a caller that wants the item inside a
    // container must add getRoot to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHasPersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root; attaching
    // afterwards with addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_check_has_persion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHasPersionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup now running, so a break reports the right view; if icon_user_v1 and
    // iv_check exist but simple_view does not, the exception names simple_view and txt_details and
    // txt_name are skipped.
    missingId: {
      id = R.id.icon_user_v1;
      SimpleDraweeView iconUserV1 = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV1 == null) {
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

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new ItemCheckHasPersionLayoutBinding((RelativeLayout) rootView, iconUserV1, ivCheck,
          simpleView, txtDetails, txtName);
    }
    // Resources.getResourceName throws NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
