/*
 * Holds the views of one raise-hand row from R.layout.item_room_raise_hand: a chat SubmitButton,
 * avatar, name text and UserLevelWidget. The inflate overloads build the row and always end in
 * bind, which looks up each child by id in a fixed order. bind returns a binding only when all
 * four exist; otherwise it throws, naming the first missing id. The holder's fields are final, so
 * the same view references last for the life of the binding.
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
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.widgets.room.UserLevelWidget;

public final class ItemRoomRaiseHandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btnChat;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserLevelWidget userLevel;

  private ItemRoomRaiseHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btnChat, @NonNull AvatarView ivAvatar, @NonNull TextView tvName,
      @NonNull UserLevelWidget userLevel) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRaiseHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the row root rather than the
    // parent. bind needs that root for its child lookups and its root cast.
    View root = inflater.inflate(R.layout.item_room_raise_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRaiseHandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookup order is btn_chat, iv_avatar, tv_name, user_level; only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_chat;
      SubmitButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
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

      id = R.id.user_level;
      UserLevelWidget userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new ItemRoomRaiseHandBinding((ConstraintLayout) rootView, btnChat, ivAvatar, tvName,
          userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
