/*
 * Binds the layout_small_notification_player_controller layout, rooted in a RelativeLayout, to
 * three image views and two text views that use the same ids as the larger controller layout.
 * inflate builds the tree and passes its root to bind. bind finds the five children in a fixed
 * order, or throws NullPointerException naming the first one missing.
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

public final class LayoutSmallNotificationPlayerControllerBinding implements ViewBinding {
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

  private LayoutSmallNotificationPlayerControllerBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutSmallNotificationPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no container resolves the root's layout parameters, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNotificationPlayerControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_small_notification_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNotificationPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so the break path knows which view failed; e.g. if only
    // tv_users is missing, the first four lookups succeed and tv_users is reported.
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

      // Throws ClassCastException if the root is not a RelativeLayout, even when all five children
      // were found.
      return new LayoutSmallNotificationPlayerControllerBinding((RelativeLayout) rootView, btnClose,
          btnMike, coverIv, tvTitle, tvUsers);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
