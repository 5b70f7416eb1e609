/*
 * Binds the activity_room_invite_join layout, whose views are inflated straight into a
 * caller-supplied parent. Because of this, the parent itself becomes the binding's root. A share
 * button, a text input, a list, an inner ConstraintLayout, a title and a share widget are resolved
 * beneath that parent. bind throws, naming the id, at the first view it cannot find. No detached
 * inflate is offered, so a parent is always required.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.widgets.ShareWidget;

import java.util.Objects;

public final class ActivityRoomInviteJoinBinding implements ViewBinding {
  /**
   * Typed only as View, because the root is whatever parent was passed in; no cast to a layout
   * class is made.
   */
  @NonNull
  private final View rootLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final EditText editView;

  @NonNull
  public final RecyclerView listView;

  /**
   * A child found by the id root_view, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShareWidget widgetShare;

  private ActivityRoomInviteJoinBinding(@NonNull View rootLayout, @NonNull ImageButton btnShare,
      @NonNull EditText editView, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull ShareWidget widgetShare) {
    this.rootLayout = rootLayout;
    this.btnShare = btnShare;
    this.editView = editView;
    this.listView = listView;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.widgetShare = widgetShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRoomInviteJoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent adds the inflated views to the parent, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.activity_room_invite_join, parent);
    // The search starts at the parent because it now holds the new views. If the parent already
    // has other children with the same ids, those are searched too.
    return bind(parent);
  }

  @NonNull
  public static ActivityRoomInviteJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The underscore keeps this apart from the parameter, which is then stored as the root.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.widget_share;
      ShareWidget widgetShare = ViewBindings.findChildViewById(rootView, id);
      if (widgetShare == null) {
        break missingId;
      }

      // The root is passed through as a plain View, so unlike the inflate-then-cast bindings, any
      // view type is accepted as the root.
      return new ActivityRoomInviteJoinBinding(rootView, btnShare, editView, listView, rootView_,
          tvTitle, widgetShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
