/*
 * Wraps the fragment_create_room_new layout: inflate loads the layout and passes its root to bind,
 * and bind finds thirteen descendant views by id and stores them in public final fields. Callers
 * then reach each view through those fields instead of making their own findViewById calls. bind
 * is the only path to the private constructor, so a binding exists only when every listed view was
 * found. A root that lacks any of the ids produces a NullPointerException naming that id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.room.CreateRoomSearchUserWidget;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCreateRoomNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GaussianBlurWidget blurWidget;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final SubmitButton btnCreateRoom;

  @NonNull
  public final Button btnSwitchSkin;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final CreateRoomSearchUserWidget layoutFriend;

  @NonNull
  public final TopNavigationLayout layoutTop;

  @NonNull
  public final TabLayout roomTypeTabLayout;

  @NonNull
  public final TextView roomTypeTip;

  @NonNull
  public final RecyclerView skinColorList;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvTopicCount;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup has
   * succeeded; each argument is stored as given, one per field.
   */
  private FragmentCreateRoomNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GaussianBlurWidget blurWidget, @NonNull Button btnClose,
      @NonNull SubmitButton btnCreateRoom, @NonNull Button btnSwitchSkin,
      @NonNull EditText etTopic, @NonNull AvatarView ivAvatar,
      @NonNull CreateRoomSearchUserWidget layoutFriend, @NonNull TopNavigationLayout layoutTop,
      @NonNull TabLayout roomTypeTabLayout, @NonNull TextView roomTypeTip,
      @NonNull RecyclerView skinColorList, @NonNull Space space,
      @NonNull AppCompatTextView tvTopicCount) {
    this.rootView = rootView;
    this.blurWidget = blurWidget;
    this.btnClose = btnClose;
    this.btnCreateRoom = btnCreateRoom;
    this.btnSwitchSkin = btnSwitchSkin;
    this.etTopic = etTopic;
    this.ivAvatar = ivAvatar;
    this.layoutFriend = layoutFriend;
    this.layoutTop = layoutTop;
    this.roomTypeTabLayout = roomTypeTabLayout;
    this.roomTypeTip = roomTypeTip;
    this.skinColorList = skinColorList;
    this.space = space;
    this.tvTopicCount = tvTopicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_* attributes get no LayoutParams from
    // a parent, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type for
    // the root; attaching is done by hand below, so the inflater returns the layout's root View,
    // not the parent, and that is what bind needs.
    View root = inflater.inflate(R.layout.fragment_create_room_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomNewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block puts into the message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several ids are absent
      // the exception names only the earliest one in this list.
      id = R.id.blurWidget;
      GaussianBlurWidget blurWidget = ViewBindings.findChildViewById(rootView, id);
      if (blurWidget == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create_room;
      SubmitButton btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.btnSwitchSkin;
      Button btnSwitchSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchSkin == null) {
        break missingId;
      }

      id = R.id.etTopic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFriend;
      CreateRoomSearchUserWidget layoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriend == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      TopNavigationLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.roomTypeTabLayout;
      TabLayout roomTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.roomTypeTip;
      TextView roomTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTip == null) {
        break missingId;
      }

      id = R.id.skinColorList;
      RecyclerView skinColorList = ViewBindings.findChildViewById(rootView, id);
      if (skinColorList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvTopicCount;
      AppCompatTextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast also requires the root
      // itself to be a ConstraintLayout, and throws ClassCastException otherwise.
      return new FragmentCreateRoomNewBinding((ConstraintLayout) rootView, blurWidget, btnClose,
          btnCreateRoom, btnSwitchSkin, etTopic, ivAvatar, layoutFriend, layoutTop,
          roomTypeTabLayout, roomTypeTip, skinColorList, space, tvTopicCount);
    }
    // getResourceName gives the full name, e.g. "com.ixrorel.app:id/etTopic", so the exception
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every field: no binding is ever returned with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
