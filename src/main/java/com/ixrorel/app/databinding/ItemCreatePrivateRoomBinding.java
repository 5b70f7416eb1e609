/*
 * Binds the item_create_private_room layout, a ConstraintLayout root with a check image, an
 * avatar, a UserLevelWidget and a name text, to typed fields. The inflate overloads create the
 * view and hand it to bind. bind resolves the four children by id in a fixed order and fails with
 * a NullPointerException naming the first id it cannot find. A binding is returned only when every
 * field has a view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;

public final class ItemCreatePrivateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final AvatarView ivAvatarFriend;

  @NonNull
  public final UserLevelWidget level;

  @NonNull
  public final TextView tvName;

  /**
   * bind is the only caller, and it passes views it has already checked are not null.
   */
  private ItemCreatePrivateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkView, @NonNull AvatarView ivAvatarFriend,
      @NonNull UserLevelWidget level, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.ivAvatarFriend = ivAvatarFriend;
    this.level = level;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so XML layout_ attributes on the root have no parent LayoutParams
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated item, not the parent, reaches bind; addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_private_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePrivateRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first sets id, so the failure path below always knows which view was absent;
    // with only tv_name absent, the message names tv_name after the first three lookups succeed.
    missingId: {
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_friend;
      AvatarView ivAvatarFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFriend == null) {
        break missingId;
      }

      id = R.id.level;
      UserLevelWidget level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root element; any other type throws
      // ClassCastException.
      return new ItemCreatePrivateRoomBinding((ConstraintLayout) rootView, checkView,
          ivAvatarFriend, level, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
