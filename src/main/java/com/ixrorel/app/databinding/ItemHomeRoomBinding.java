/*
 * Binds a ConstraintLayout-rooted layout to fourteen public fields: an ImageView, two AvatarViews,
 * a divider View, a LottieAnimationView, a TextView, seven AppCompatTextViews, and the root itself
 * exposed a second time as itemLl. The inflate overloads create the tree and pass it to bind. bind
 * checks thirteen ids in order and throws for the first absent one. A returned binding has every
 * field non-null, and itemLl and getRoot refer to the same object.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class ItemHomeRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAuthority;

  /**
   * itemLl is not a child; bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLl;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView tvSpeakerCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser1;

  @NonNull
  public final AppCompatTextView tvUser2;

  @NonNull
  public final AppCompatTextView tvUser3;

  @NonNull
  public final AppCompatTextView tvUser4;

  @NonNull
  public final AppCompatTextView tvUser5;

  @NonNull
  public final AppCompatTextView tvUserCount;

  /**
   * Private, so every instance has passed all thirteen lookups in bind; rootView and itemLl
   * receive the same reference.
   */
  private ItemHomeRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconAuthority,
      @NonNull ConstraintLayout itemLl, @NonNull AvatarView ivAvatar1, @NonNull AvatarView ivAvatar2,
      @NonNull View lineDividing, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView tvSpeakerCount, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvUser1, @NonNull AppCompatTextView tvUser2,
      @NonNull AppCompatTextView tvUser3, @NonNull AppCompatTextView tvUser4,
      @NonNull AppCompatTextView tvUser5, @NonNull AppCompatTextView tvUserCount) {
    this.rootView = rootView;
    this.iconAuthority = iconAuthority;
    this.itemLl = itemLl;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.lineDividing = lineDividing;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSpeakerCount = tvSpeakerCount;
    this.tvTitle = tvTitle;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
    this.tvUser3 = tvUser3;
    this.tvUser4 = tvUser4;
    this.tvUser5 = tvUser5;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and addView attaches only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoomBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    // Thirteen lookups run in this order, so when several ids are absent the earliest one is
    // reported; e.g. iv_avatar_2 absent with tv_user_3 also absent reports iv_avatar_2.
    missingId: {
      id = R.id.icon_authority;
      ImageView iconAuthority = ViewBindings.findChildViewById(rootView, id);
      if (iconAuthority == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so itemLl can never be missing. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // lookups run.
      ConstraintLayout itemLl = (ConstraintLayout) rootView;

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

      id = R.id.line_dividing;
      View lineDividing = ViewBindings.findChildViewById(rootView, id);
      if (lineDividing == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The result is cast to LottieAnimationView on assignment, so a view of another type under
      // this id throws ClassCastException rather than triggering the missing-view path.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_speaker_count;
      AppCompatTextView tvSpeakerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Only tv_title is a plain TextView; the other text children are cast to AppCompatTextView,
      // so swapping their types in the layout breaks the cast.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_1;
      // The five numbered user labels are checked one by one; a layout with only tv_user_1 to
      // tv_user_4 fails at tv_user_5.
      AppCompatTextView tvUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tv_user_2;
      AppCompatTextView tvUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2 == null) {
        break missingId;
      }

      id = R.id.tv_user_3;
      AppCompatTextView tvUser3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser3 == null) {
        break missingId;
      }

      id = R.id.tv_user_4;
      AppCompatTextView tvUser4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser4 == null) {
        break missingId;
      }

      id = R.id.tv_user_5;
      AppCompatTextView tvUser5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser5 == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as itemLl.
      return new ItemHomeRoomBinding((ConstraintLayout) rootView, iconAuthority, itemLl, ivAvatar1,
          ivAvatar2, lineDividing, lottieAnimationView, tvSpeakerCount, tvTitle, tvUser1, tvUser2,
          tvUser3, tvUser4, tvUser5, tvUserCount);
    }
    // id holds the lookup that broke out; itemLl never sets id, so it can never appear in this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
