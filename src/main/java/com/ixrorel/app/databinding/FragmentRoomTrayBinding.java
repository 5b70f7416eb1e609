/*
 * Binds fragment_room_tray: a ConstraintLayout root with four image buttons, three avatar views
 * and a user-count text view. bind finds the eight children by id in order, stops at the first
 * missing one and throws an error naming it. Otherwise it stores them with the root, which serves
 * as both rootView and widgetRoom. inflate always inflates detached and attaches by hand when
 * asked, so bind receives the layout root itself.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.ImageButton;

public final class FragmentRoomTrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRoomClose;

  @NonNull
  public final ImageButton btnRoomInviteFriends;

  @NonNull
  public final ImageButton btnRoomMike;

  @NonNull
  public final ImageButton btnRoomRaiseHands;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final AvatarView ivAvatar3;

  @NonNull
  public final AppCompatTextView tvUserCount;

  /**
   * Same object as rootView: the cast root, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout widgetRoom;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentRoomTrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRoomClose, @NonNull ImageButton btnRoomInviteFriends,
      @NonNull ImageButton btnRoomMike, @NonNull ImageButton btnRoomRaiseHands,
      @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2, @NonNull AvatarView ivAvatar3,
      @NonNull AppCompatTextView tvUserCount, @NonNull ConstraintLayout widgetRoom) {
    this.rootView = rootView;
    this.btnRoomClose = btnRoomClose;
    this.btnRoomInviteFriends = btnRoomInviteFriends;
    this.btnRoomMike = btnRoomMike;
    this.btnRoomRaiseHands = btnRoomRaiseHands;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvUserCount = tvUserCount;
    this.widgetRoom = widgetRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_room_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomTrayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id. For
    // example, if only the second avatar is absent, id is R.id.iv_avatar_2 and the error names it.
    missingId: {
      id = R.id.btn_room_close;
      // A view with this id but of another class is not reported missing: the generic result is
      // cast at the assignment, giving ClassCastException.
      ImageButton btnRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomClose == null) {
        break missingId;
      }

      id = R.id.btn_room_invite_friends;
      ImageButton btnRoomInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomInviteFriends == null) {
        break missingId;
      }

      id = R.id.btn_room_mike;
      ImageButton btnRoomMike = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomMike == null) {
        break missingId;
      }

      id = R.id.btn_room_raise_hands;
      ImageButton btnRoomRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomRaiseHands == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      AvatarView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout widgetRoom = (ConstraintLayout) rootView;

      return new FragmentRoomTrayBinding((ConstraintLayout) rootView, btnRoomClose,
          btnRoomInviteFriends, btnRoomMike, btnRoomRaiseHands, ivAvatar1, ivAvatar2, ivAvatar3,
          tvUserCount, widgetRoom);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into readable
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind or inflate see it only at runtime, when the layout lacks one
    // of the eight required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
