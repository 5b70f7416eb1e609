/*
 * Binds the room user-search layout, giving typed references to its close button and its text
 * field. The layout is inflated into the supplied parent, which then acts as the root returned by
 * getRoot. bind needs both btn_close and edit_view and throws a NullPointerException naming the
 * first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

import java.util.Objects;

public final class WidgetRoomSearchUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EditText editView;

  private WidgetRoomSearchUserBinding(@NonNull View rootView, @NonNull ImageButton btnClose,
      @NonNull EditText editView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editView = editView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_room_search_user, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoomSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // btn_close is checked first, so when both views are absent only btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edit_view;
      // The generic lookup casts to EditText; a view with this ID of another type throws a
      // ClassCastException instead of taking the missing-ID path.
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      return new WidgetRoomSearchUserBinding(rootView, btnClose, editView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
