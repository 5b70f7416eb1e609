/*
 * Inflates or wraps the dialog_room_info layout and exposes five required child views, among them
 * an editable AppCompatEditText and a RecyclerView, under a ConstraintLayout root. inflate
 * produces the root and bind resolves each view by ID. bind returns a complete binding or throws
 * naming the first view not found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class DialogRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView assist;

  @NonNull
  public final Button btnModifyTheme;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite the tv prefix this is an AppCompatEditText, so it accepts user input.
   */
  @NonNull
  public final AppCompatEditText tvRoomInfo;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private DialogRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView assist, @NonNull Button btnModifyTheme,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText tvRoomInfo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.assist = assist;
    this.btnModifyTheme = btnModifyTheme;
    this.recyclerView = recyclerView;
    this.tvRoomInfo = tvRoomInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this root rather than the parent. The parent, when
    // given, is used only for layout params unless attaching is requested.
    View root = inflater.inflate(R.layout.dialog_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at the failed ID, which the exception then names.
    missingId: {
      id = R.id.assist;
      AppCompatTextView assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.btnModifyTheme;
      Button btnModifyTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTheme == null) {
        break missingId;
      }

      // Several IDs are snake_case (recycler_view, tv_room_info, view_line) while their fields are
      // camelCase. The layout must use the snake_case IDs.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_room_info;
      AppCompatEditText tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new DialogRoomInfoBinding((ConstraintLayout) rootView, assist, btnModifyTheme,
          recyclerView, tvRoomInfo, viewLine);
    }
    // Converts the missing ID to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
