/*
 * Binds the dialog_share_room layout, whose root is a LinearLayout, to six typed button fields.
 * Each inflate overload builds the tree and passes its root to bind. bind finds each button by id
 * and returns the object only when all six are present, otherwise it throws naming the first one
 * it could not find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class DialogShareRoomBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings shown, the root here is a LinearLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields use the app's Button class, so every id must be on a view of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final Button btnSystem;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final Button btnWeixin;

  @NonNull
  public final Button btnWeixinCircle;

  private DialogShareRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnLink, @NonNull Button btnSystem, @NonNull Button btnWeibo,
      @NonNull Button btnWeixin, @NonNull Button btnWeixinCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLink = btnLink;
    this.btnSystem = btnSystem;
    this.btnWeibo = btnWeibo;
    this.btnWeixin = btnWeixin;
    this.btnWeixinCircle = btnWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static DialogShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the parent only affects layout
    // params.
    View root = inflater.inflate(R.layout.dialog_share_room, parent, false);
    // A null parent together with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are snake_case while fields are camelCase, for example btn_weixin_circle binds
    // btnWeixinCircle. The lookups run in declaration order.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      Button btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.btn_weixin_circle;
      Button btnWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixinCircle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // every button is found.
      return new DialogShareRoomBinding((LinearLayout) rootView, btnCancel, btnLink, btnSystem,
          btnWeibo, btnWeixin, btnWeixinCircle);
    }
    // Reached only after a break, with id still holding the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
