/*
 * Binds the layout_notification_player_controller layout, rooted in a RelativeLayout, to three
 * image views and two text views. inflate builds the tree and passes its root to bind. bind looks
 * up the five children in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first id not found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class LayoutNotificationPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMike;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsers;

  private LayoutNotificationPlayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnMike, @NonNull ImageView coverIv,
      @NonNull TextView tvTitle, @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMike = btnMike;
    this.coverIv = coverIv;
    this.tvTitle = tvTitle;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.layout_notification_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before looking it up, so a break leaves id naming the absent view; e.g.
    // btn_close and btn_mike found but cover_iv missing reports cover_iv, and tv_title and
    // tv_users are never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_mike;
      ImageView btnMike = ViewBindings.findChildViewById(rootView, id);
      if (btnMike == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here despite all children being found.
      return new LayoutNotificationPlayerControllerBinding((RelativeLayout) rootView, btnClose,
          btnMike, coverIv, tvTitle, tvUsers);
    }
    // Only a break leads here; the resource name makes the missing id readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
