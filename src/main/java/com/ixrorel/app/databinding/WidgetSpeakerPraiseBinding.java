/*
 * Binds the speaker praise layout: an AvatarView, a heart image and the praise-count text. inflate
 * attaches the layout to the parent and binds against it, so the parent becomes the root. bind
 * finds iv_avatar, iv_heart and tv_praise_number in turn and builds the binding only when all
 * three exist.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

import java.util.Objects;

public final class WidgetSpeakerPraiseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvPraiseNumber;

  private WidgetSpeakerPraiseBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivHeart, @NonNull TextView tvPraiseNumber) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHeart = ivHeart;
    this.tvPraiseNumber = tvPraiseNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpeakerPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the parent both receives the views and
    // becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_speaker_praise, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSpeakerPraiseBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, id already holds its ID; for example, a layout lacking only iv_heart
    // fails with iv_heart named, and tv_praise_number is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView tvPraiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNumber == null) {
        break missingId;
      }

      return new WidgetSpeakerPraiseBinding(rootView, ivAvatar, ivHeart, tvPraiseNumber);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
