/*
 * Binds the item_room_user layout: a TextView name, an AvatarView, a SimpleDraweeView iconUserV
 * and a plain View tagSpeak, all inside a ConstraintLayout. inflate creates the tree and defers to
 * bind, which looks the children up one by one and stops at the first absent id. The root is
 * exposed twice: as the private rootLayout returned by getRoot, and as the public rootView field.
 * Both fields reference the same object.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRoomUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView iconUserV;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tagSpeak;

  @NonNull
  public final TextView tvName;

  private ItemRoomUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleDraweeView iconUserV, @NonNull AvatarView ivAvatar,
      @NonNull ConstraintLayout rootView, @NonNull View tagSpeak, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.iconUserV = iconUserV;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.tagSpeak = tagSpeak;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand only when asked, so the value passed to bind
    // is always the layout root. attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_user_v;
      SimpleDraweeView iconUserV = ViewBindings.findChildViewById(rootView, id);
      if (iconUserV == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This cast happens between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, even when tag_speak or tv_name is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tag_speak;
      // tagSpeak is typed only as View, so any view type carrying this id is accepted.
      View tagSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tagSpeak == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomUserBinding((ConstraintLayout) rootView, iconUserV, ivAvatar, rootView_,
          tagSpeak, tvName);
    }
    // Suppose icon_user_v and iv_avatar exist but tag_speak does not. Then id is R.id.tag_speak at
    // this point, and tv_name is never checked. The message reads Missing required view with ID:
    // <package>:id/tag_speak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
