/*
 * Holds typed references to the user info layout's views: an avatar, a badge image, four text
 * fields and a level widget. inflate adds the layout into a given parent and binds against that
 * parent. bind looks up each required child by ID in a fixed order, and either builds an instance
 * holding all seven or throws an exception naming the first ID it could not find.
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
import com.ixrorel.app.widgets.room.UserLevelWidget;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

public final class WidgetUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivUserV;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final UserLevelWidget userLevelWidget;

  private WidgetUserInfoBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull SimpleDraweeView ivUserV, @NonNull TextView tvDes,
      @NonNull TextView tvDisplayName, @NonNull TextView tvFollowers,
      @NonNull TextView tvFollowing, @NonNull UserLevelWidget userLevelWidget) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUserV = ivUserV;
    this.tvDes = tvDes;
    this.tvDisplayName = tvDisplayName;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.userLevelWidget = userLevelWidget;
  }

  /**
   * Returns the view given to bind, which after inflate is the caller's parent rather than a view
   * created by this class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so bind below finds them as
    // children of parent.
    inflater.inflate(R.layout.widget_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUserInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the block it still holds the ID of
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserV;
      SimpleDraweeView ivUserV = ViewBindings.findChildViewById(rootView, id);
      if (ivUserV == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.userLevelWidget;
      UserLevelWidget userLevelWidget = ViewBindings.findChildViewById(rootView, id);
      if (userLevelWidget == null) {
        break missingId;
      }

      return new WidgetUserInfoBinding(rootView, ivAvatar, ivUserV, tvDes, tvDisplayName,
          tvFollowers, tvFollowing, userLevelWidget);
    }
    // This line is reached only through a break. Example: if ivAvatar is found but ivUserV is not,
    // id is R.id.ivUserV here and the message names it, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
