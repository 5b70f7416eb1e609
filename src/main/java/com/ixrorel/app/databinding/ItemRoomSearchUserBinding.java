/*
 * Binds one search-result user row from R.layout.item_room_search_user, exposing a friend avatar
 * and a name text. inflate builds the row and passes the root to bind, which resolves
 * iv_avatar_friend and then tv_name. bind either returns the holder or throws a
 * NullPointerException with the first missing view's resource name.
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
import com.ixrorel.app.library.view.AvatarView;

public final class ItemRoomSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from iv_avatar_friend, not the iv_avatar id used by the invite, invite-user, online-user
   * and raise-hand rows.
   */
  @NonNull
  public final AvatarView ivAvatarFriend;

  @NonNull
  public final TextView tvName;

  private ItemRoomSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatarFriend, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatarFriend = ivAvatarFriend;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the row itself because attach is false here. addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSearchUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_avatar_friend;
      AvatarView ivAvatarFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFriend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomSearchUserBinding((ConstraintLayout) rootView, ivAvatarFriend, tvName);
    }
    // If both views are absent, only iv_avatar_friend is named, since the block exits on the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
