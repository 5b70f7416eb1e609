/*
 * Binds the item_decorate_avatar layout to typed fields: a frame image, three state images, a name
 * text and a reference to the ConstraintLayout root itself. The inflate overloads produce the view
 * tree, and bind builds the binding from it. bind looks up the children by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. layoutItemAvatarFrame is taken
 * from the root rather than by lookup.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDecorateAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageAvatarFrame;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivUsing;

  /**
   * This holds the same object that getRoot returns, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout layoutItemAvatarFrame;

  @NonNull
  public final TextView tvName;

  private ItemDecorateAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageAvatarFrame, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLock, @NonNull ImageView ivUsing,
      @NonNull ConstraintLayout layoutItemAvatarFrame, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageAvatarFrame = imageAvatarFrame;
    this.ivCheck = ivCheck;
    this.ivLock = ivLock;
    this.ivUsing = ivUsing;
    this.layoutItemAvatarFrame = layoutItemAvatarFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout parameters from XML cannot be resolved
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the item root, which bind needs;
    // attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.item_decorate_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id holds the id whose lookup failed; for example, with image_avatar_frame and
    // iv_check found but iv_lock absent, the error names iv_lock.
    missingId: {
      id = R.id.image_avatar_frame;
      SimpleDraweeView imageAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_using;
      ImageView ivUsing = ViewBindings.findChildViewById(rootView, id);
      if (ivUsing == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches the root's descendants and never matches the
      // root itself, so this field is filled by a cast of rootView. No id lookup is done for it,
      // so no failure path exists for it.
      ConstraintLayout layoutItemAvatarFrame = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast here a second time; both casts require the root element to be a
      // ConstraintLayout.
      return new ItemDecorateAvatarBinding((ConstraintLayout) rootView, imageAvatarFrame, ivCheck,
          ivLock, ivUsing, layoutItemAvatarFrame, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
