/*
 * Binds five views of the room bottom follow layout: a level logo, a follow button, an avatar, and
 * assist and name texts. inflate puts the layout's views into the given parent and binds that
 * parent, so getRoot returns the parent. bind finds each ID under the root in field order and
 * throws a NullPointerException naming the first one missing.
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
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;

import java.util.Objects;

public final class WidgetRoomBottomFollowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnchorLevelLogoView anchorLevel;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvName;

  private WidgetRoomBottomFollowBinding(@NonNull View rootView,
      @NonNull AnchorLevelLogoView anchorLevel, @NonNull Button btnFollow,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvAssist, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.tvAssist = tvAssist;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomBottomFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because parent is both the inflation target and
    // the root handed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_bottom_follow, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomBottomFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // anchorLevel, btnFollow and ivAvatar use the same R.id constants as the ranking header card
    // binding; each lookup searches only beneath this root, so the shared IDs do not clash.
    missingId: {
      id = R.id.anchorLevel;
      AnchorLevelLogoView anchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after every lookup returned a view. For example, a missing tvAssist ends at the
      // throw with tvAssist's name, and tvName is never searched.
      return new WidgetRoomBottomFollowBinding(rootView, anchorLevel, btnFollow, ivAvatar, tvAssist,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
