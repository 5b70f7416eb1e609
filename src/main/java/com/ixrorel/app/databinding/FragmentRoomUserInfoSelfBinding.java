/*
 * Gives typed access to the six child views of fragment_room_user_info_self; each is set once from
 * bind and never changed. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child in turn, then either constructs the binding or throws a NullPointerException naming
 * the first id it could not find.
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
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.widgets.room.UserInfoWidget;

public final class FragmentRoomUserInfoSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton btnMike;

  @NonNull
  public final SubmitButton btnRemove;

  @NonNull
  public final TextView btnSee;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final View viewBg;

  @NonNull
  public final UserInfoWidget widgetUserInfo;

  /**
   * Private; only bind calls it, and only after every view has been found.
   */
  private FragmentRoomUserInfoSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btnMike, @NonNull SubmitButton btnRemove, @NonNull TextView btnSee,
      @NonNull View lineDividing, @NonNull View viewBg, @NonNull UserInfoWidget widgetUserInfo) {
    this.rootView = rootView;
    this.btnMike = btnMike;
    this.btnRemove = btnRemove;
    this.btnSee = btnSee;
    this.lineDividing = lineDividing;
    this.viewBg = viewBg;
    this.widgetUserInfo = widgetUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserInfoSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserInfoSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root. Attaching, when asked for, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_user_info_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomUserInfoSelfBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the missing view's id. The order of lookups decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.btn_mike;
      SubmitButton btnMike = ViewBindings.findChildViewById(rootView, id);
      if (btnMike == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      SubmitButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_see;
      TextView btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.line_dividing;
      View lineDividing = ViewBindings.findChildViewById(rootView, id);
      if (lineDividing == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.widget_user_info;
      UserInfoWidget widgetUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserInfo == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; a root of another class throws
      // ClassCastException.
      return new FragmentRoomUserInfoSelfBinding((ConstraintLayout) rootView, btnMike, btnRemove,
          btnSee, lineDividing, viewBg, widgetUserInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
