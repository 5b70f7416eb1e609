/*
 * Wraps the item_room_top_user layout and exposes its ConstraintLayout root, an AvatarView and an
 * ImageView frame as final fields. The inflate overloads create the view tree and delegate to
 * bind. bind resolves the two children by id in a fixed order and either returns a filled holder
 * or throws a NullPointerException naming the missing id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class ItemRoomTopUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivFrame;

  private ItemRoomTopUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivFrame) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTopUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no parent-derived layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are separate steps, so bind always receives the layout root. If
    // attachToParent is true while parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.item_room_top_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTopUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so a view with this id that is not an AvatarView fails the
      // implicit cast with ClassCastException instead of returning null.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, and any other root type fails this cast. The
      // cast is reached only after both children were found.
      return new ItemRoomTopUserBinding((ConstraintLayout) rootView, ivAvatar, ivFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
