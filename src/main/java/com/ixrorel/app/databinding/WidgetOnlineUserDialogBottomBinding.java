/*
 * Binds the bottom section of the online-user dialog to typed fields. These are a create-room
 * button, an avatar, name, rank, rank-difference and contribution texts, and a user level widget.
 * inflate puts the views straight into the given parent and binds against that parent, so the
 * parent is the root. bind resolves the seven children in a fixed order and throws on the first
 * one that is absent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.widgets.room.UserLevelWidget;

import java.util.Objects;

public final class WidgetOnlineUserDialogBottomBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or the view passed to bind; this class does not create
   * it.
   */
  @NonNull
  private final View rootView;

  /**
   * The Button type here is the one imported from the app's library.view package, not
   * android.widget.Button, so the layout must declare that class.
   */
  @NonNull
  public final Button btnCreateRoom;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankDiff;

  /**
   * UserLevelWidget is a custom view, and the lookup succeeds only if the view with id userLevel
   * is of that type.
   */
  @NonNull
  public final UserLevelWidget userLevel;

  private WidgetOnlineUserDialogBottomBinding(@NonNull View rootView,
      @NonNull Button btnCreateRoom, @NonNull AvatarView ivAvatar, @NonNull TextView tvContribute,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRankDiff,
      @NonNull UserLevelWidget userLevel) {
    this.rootView = rootView;
    this.btnCreateRoom = btnCreateRoom;
    this.ivAvatar = ivAvatar;
    this.tvContribute = tvContribute;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankDiff = tvRankDiff;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOnlineUserDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, because inflation attaches the views into it and bind uses it as
    // the search root.
    Objects.requireNonNull(parent, "parent");
    // Using the two-argument form with a non-null parent attaches the views now, so nothing is
    // added later.
    inflater.inflate(R.layout.widget_online_user_dialog_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOnlineUserDialogBottomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error report below.
    int id;
    // The seven ids are camelCase resource names checked in field order. With tvRank and userLevel
    // both missing, the error names tvRank.
    missingId: {
      id = R.id.btnCreateRoom;
      Button btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankDiff;
      TextView tvRankDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDiff == null) {
        break missingId;
      }

      id = R.id.userLevel;
      UserLevelWidget userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, which is what makes the NonNull fields
      // hold.
      return new WidgetOnlineUserDialogBottomBinding(rootView, btnCreateRoom, ivAvatar,
          tvContribute, tvName, tvRank, tvRankDiff, userLevel);
    }
    // The message names the resource stored in id, which is the first view in the order above that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
