/*
 * Holds the views of the item_room_user_speaker layout: a TextView name, an AvatarView, two
 * SimpleDraweeView icons, two LottieAnimationViews and a SpeakerPraiseWidget, all inside a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the seven
 * children in a fixed order. bind casts the root once for the public rootView field and again for
 * rootLayout; both fields end up holding the same object. Callers get either a complete binding or
 * a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.SpeakerPraiseWidget;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRoomUserSpeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView iconMike;

  @NonNull
  public final SimpleDraweeView iconUserV;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView tagPraise;

  @NonNull
  public final LottieAnimationView tagSpeak;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SpeakerPraiseWidget widgetPraise;

  private ItemRoomUserSpeakerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleDraweeView iconMike, @NonNull SimpleDraweeView iconUserV,
      @NonNull AvatarView ivAvatar, @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView tagPraise, @NonNull LottieAnimationView tagSpeak,
      @NonNull TextView tvName, @NonNull SpeakerPraiseWidget widgetPraise) {
    this.rootLayout = rootLayout;
    this.iconMike = iconMike;
    this.iconUserV = iconUserV;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.tagPraise = tagPraise;
    this.tagSpeak = tagSpeak;
    this.tvName = tvName;
    this.widgetPraise = widgetPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRoomUserSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent layout parameters, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomUserSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout parameters. Adding happens below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_user_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomUserSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_mike;
      SimpleDraweeView iconMike = ViewBindings.findChildViewById(rootView, id);
      if (iconMike == null) {
        break missingId;
      }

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

      // The root is cast before the remaining lookups. A root that is not a ConstraintLayout fails
      // here only if the first three ids were found; otherwise the missing-id error is thrown
      // first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tag_praise;
      // Both tagPraise and tagSpeak must be LottieAnimationView instances in the layout, because
      // the implicit generic cast rejects any other type.
      LottieAnimationView tagPraise = ViewBindings.findChildViewById(rootView, id);
      if (tagPraise == null) {
        break missingId;
      }

      id = R.id.tag_speak;
      LottieAnimationView tagSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tagSpeak == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.widget_praise;
      // SpeakerPraiseWidget is an app class, so the view carrying widget_praise in the layout must
      // be that exact type or a subclass of it.
      SpeakerPraiseWidget widgetPraise = ViewBindings.findChildViewById(rootView, id);
      if (widgetPraise == null) {
        break missingId;
      }

      return new ItemRoomUserSpeakerBinding((ConstraintLayout) rootView, iconMike, iconUserV,
          ivAvatar, rootView_, tagPraise, tagSpeak, tvName, widgetPraise);
    }
    // Lookup order decides which id is reported. With both tag_praise and widget_praise absent,
    // the search breaks at tag_praise, and the message names <package>:id/tag_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
