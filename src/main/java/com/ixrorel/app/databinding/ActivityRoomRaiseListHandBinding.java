/*
 * Binds the activity_room_raise_list_hand layout, whose views are inflated into the caller's
 * parent. That parent serves as the root returned by getRoot. Five views are resolved beneath it
 * in order: an edit button, a raise-hand control, a list, an inner ConstraintLayout and an
 * empty-state widget. Any missing id stops bind with an exception that names it.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.EmptyWidget;

import java.util.Objects;

public final class ActivityRoomRaiseListHandBinding implements ViewBinding {
  @NonNull
  private final View rootLayout;

  /**
   * The app library's Button class, not the framework one.
   */
  @NonNull
  public final Button btnEdit;

  /**
   * Declared as a TextView despite the btn prefix. Click handling or styling must go through
   * TextView's API.
   */
  @NonNull
  public final TextView btnRoomRaiseHand;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as non-null like the others, so the empty-state widget is always present in the tree;
   * showing or hiding it is left to the caller.
   */
  @NonNull
  public final EmptyWidget widgetEmpty;

  private ActivityRoomRaiseListHandBinding(@NonNull View rootLayout, @NonNull Button btnEdit,
      @NonNull TextView btnRoomRaiseHand, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout rootView, @NonNull EmptyWidget widgetEmpty) {
    this.rootLayout = rootLayout;
    this.btnEdit = btnEdit;
    this.btnRoomRaiseHand = btnRoomRaiseHand;
    this.listView = listView;
    this.rootView = rootView;
    this.widgetEmpty = widgetEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRoomRaiseListHandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added straight into it, not under a
    // new root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.activity_room_raise_list_hand, parent);
    // Binding from the parent works because the inflated children are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ActivityRoomRaiseListHandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_room_raise_hand;
      TextView btnRoomRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomRaiseHand == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      // The last lookup. Reaching it means the four views before it were all found.
      EmptyWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      // The parent passed to bind becomes rootLayout without a cast; the view found by root_view
      // fills rootView.
      return new ActivityRoomRaiseListHandBinding(rootView, btnEdit, btnRoomRaiseHand, listView,
          rootView_, widgetEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
