/*
 * Binds a ConstraintLayout-rooted layout to ten children: two plain Views, an ImageView, an
 * AppCompatTextView, two SimpleDraweeViews and four TextViews. The inflate overloads create the
 * tree from the layout resource and hand it to bind, which is also usable on an existing tree.
 * bind performs ten lookups in a set order and either returns a binding whose fields are all
 * non-null or throws for the first id it cannot find.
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

import com.ixrorel.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom and upper are declared as plain View, so their lookups accept any view class; only the
   * other fields constrain the widget type.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView iconPrivate;

  @NonNull
  public final AppCompatTextView iconRedEnvelope;

  @NonNull
  public final SimpleDraweeView ivCorner;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeakerCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final View upper;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ImageView iconPrivate, @NonNull AppCompatTextView iconRedEnvelope,
      @NonNull SimpleDraweeView ivCorner, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvName,
      @NonNull TextView tvSpeakerCount, @NonNull TextView tvTitle, @NonNull TextView tvUserCount,
      @NonNull View upper) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.iconPrivate = iconPrivate;
    this.iconRedEnvelope = iconRedEnvelope;
    this.ivCorner = ivCorner;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSpeakerCount = tvSpeakerCount;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
    this.upper = upper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the root then has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name item_home_ is used as it stands. Attaching is never delegated to the
    // inflater, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    // The order of these ten lookups decides which id is named when several are absent; e.g. with
    // icon_private and tv_title both missing, icon_private is reported.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.icon_private;
      ImageView iconPrivate = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivate == null) {
        break missingId;
      }

      id = R.id.icon_red_envelope;
      // The lookup result is cast on assignment, so this id must belong to an AppCompatTextView or
      // a subclass; any other type throws ClassCastException, not the missing-view error.
      AppCompatTextView iconRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (iconRedEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      // Both SimpleDraweeView fields come from the Fresco drawee library; they are looked up like
      // any other view.
      SimpleDraweeView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speaker_count;
      TextView tvSpeakerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.upper;
      View upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemHomeBinding((ConstraintLayout) rootView, bottom, iconPrivate, iconRedEnvelope,
          ivCorner, ivCover, tvName, tvSpeakerCount, tvTitle, tvUserCount, upper);
    }
    // getResourceName turns the failing id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
