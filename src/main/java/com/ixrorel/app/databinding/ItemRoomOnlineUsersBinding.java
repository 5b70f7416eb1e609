/*
 * Holds the views of one online-user row from R.layout.item_room_online_users: avatar, name,
 * ranking text, contribution text and a level logo. Creation always goes through inflate and then
 * bind. bind fetches the five children by id and stops at the first one absent, throwing with its
 * resource name; otherwise it returns a holder whose fields never change.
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
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;

public final class ItemRoomOnlineUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  /**
   * The level badge here is a UserLevelLogoView from the anchor page package, unlike the
   * UserLevelWidget used in the invite-user and raise-hand rows.
   */
  @NonNull
  public final UserLevelLogoView userLevel;

  private ItemRoomOnlineUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvContribute, @NonNull TextView tvName,
      @NonNull TextView tvRanking, @NonNull UserLevelLogoView userLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContribute = tvContribute;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a container and
    // the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens afterwards. attachToParent set to
    // true with a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.item_room_online_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomOnlineUsersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Ids are mixed in style, such as tvContribute and userLevel beside tv_name. Each must match
    // the layout exactly, or the lookup returns null and the block is left.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.userLevel;
      UserLevelLogoView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemRoomOnlineUsersBinding((ConstraintLayout) rootView, ivAvatar, tvContribute,
          tvName, tvRanking, userLevel);
    }
    // For a layout missing tv_ranking, id still holds R.id.tv_ranking here, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
