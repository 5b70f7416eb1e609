/*
 * Binds a ConstraintLayout-rooted layout to seven typed children, including the project's own
 * Button, AvatarView and UserLevelWidget types. The inflate overloads build the view tree and pass
 * it to bind, and bind can also wrap a tree created elsewhere. bind resolves the ids in a fixed
 * order and throws on the first one absent, so a returned binding always has every field set.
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
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.widgets.room.UserLevelWidget;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Button is com.ixrorel.app.library.view.Button from the imports, not
   * android.widget.Button; a view of another type under btn_chat fails the cast in bind.
   */
  @NonNull
  public final Button btnChat;

  @NonNull
  public final SimpleDraweeView iconUserV;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView tagOnline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final UserLevelWidget userLevel;

  private ItemHomeFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChat,
      @NonNull SimpleDraweeView iconUserV, @NonNull AvatarView ivAvatar, @NonNull ImageView tagOnline,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull UserLevelWidget userLevel) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.iconUserV = iconUserV;
    this.ivAvatar = ivAvatar;
    this.tagOnline = tagOnline;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards with
    // addView, and a null parent would then throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFriendsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    // Seven lookups in this order; e.g. a layout lacking tv_status and user_level reports
    // tv_status, since lookups stop at the first failure.
    missingId: {
      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.icon_user_v;
      // The generic result is cast to SimpleDraweeView on assignment, so a different view type
      // under icon_user_v throws ClassCastException.
      SimpleDraweeView iconUserV = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tag_online;
      ImageView tagOnline = ViewBindings.findChildViewById(rootView, id);
      if (tagOnline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.user_level;
      // The result is cast to UserLevelWidget on assignment, so this id must belong to that type
      // or a subclass.
      UserLevelWidget userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // Only reached after all seven children are found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemHomeFriendsBinding((ConstraintLayout) rootView, btnChat, iconUserV, ivAvatar,
          tagOnline, tvName, tvStatus, userLevel);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
