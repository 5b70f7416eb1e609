/*
 * Binds one invitable-user row from R.layout.item_room_invite_user, keeping references to its
 * invite button, avatar, name text and level widget. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the four children by id in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first absent id. The
 * no-parent overload inflates without layout params from a parent and never attaches.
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
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.widgets.room.UserLevelWidget;

public final class ItemRoomInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserLevelWidget widgetLevel;

  private ItemRoomInviteUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInvite,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvName,
      @NonNull UserLevelWidget widgetLevel) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.widgetLevel = widgetLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater use parent for layout params, while
    // bind still runs on the bare row root. The manual addView then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_room_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomInviteUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Checks run in the order btnInvite, iv_avatar, tv_name, widget_level. If both the button and
    // the widget were missing, the error would name only btnInvite.
    missingId: {
      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.widget_level;
      UserLevelWidget widgetLevel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLevel == null) {
        break missingId;
      }

      return new ItemRoomInviteUserBinding((ConstraintLayout) rootView, btnInvite, ivAvatar, tvName,
          widgetLevel);
    }
    // Converts the numeric id of the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
