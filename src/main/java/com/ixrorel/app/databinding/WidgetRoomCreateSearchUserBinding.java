/*
 * Binds the room-creation search layout: a search widget plus an embedded friend-list section,
 * which is wrapped in its own SubRoomFriendListBinding rather than exposed as a bare view. inflate
 * adds the layout to the given parent and binds against that parent, so the parent becomes the
 * root. Lookups run in order, and the first missing ID aborts with a NullPointerException naming
 * it.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.RoomSearchUserWidget;

import java.util.Objects;

public final class WidgetRoomCreateSearchUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubRoomFriendListBinding layoutFriendList;

  @NonNull
  public final RoomSearchUserWidget searchUser;

  private WidgetRoomCreateSearchUserBinding(@NonNull View rootView,
      @NonNull SubRoomFriendListBinding layoutFriendList,
      @NonNull RoomSearchUserWidget searchUser) {
    this.rootView = rootView;
    this.layoutFriendList = layoutFriendList;
    this.searchUser = searchUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomCreateSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_create_search_user, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomCreateSearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFriendList;
      View layoutFriendList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendList == null) {
        break missingId;
      }
      // The included section is found as a plain View and then handed to
      // SubRoomFriendListBinding.bind. This runs before searchUser is looked up, so a failure
      // inside it surfaces first.
      SubRoomFriendListBinding binding_layoutFriendList = SubRoomFriendListBinding.bind(layoutFriendList);

      id = R.id.searchUser;
      RoomSearchUserWidget searchUser = ViewBindings.findChildViewById(rootView, id);
      if (searchUser == null) {
        break missingId;
      }

      return new WidgetRoomCreateSearchUserBinding(rootView, binding_layoutFriendList, searchUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
