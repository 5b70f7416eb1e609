/*
 * Binds the widget_change_room_skin layout, whose root is a LinearLayout holding an arrow image, a
 * change-skin image button and a RecyclerView. inflate builds the tree detached, optionally adds
 * it to a parent, and passes it to bind. bind looks up the three children in order inside a
 * labeled block. The first one not found breaks out, and its ID becomes a resource name in the
 * thrown NullPointerException.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public final class WidgetChangeRoomSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageButton ivbChangeSkin;

  @NonNull
  public final RecyclerView skinColorList;

  private WidgetChangeRoomSkinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageButton ivbChangeSkin, @NonNull RecyclerView skinColorList) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivbChangeSkin = ivbChangeSkin;
    this.skinColorList = skinColorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChangeRoomSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChangeRoomSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding by hand means the view passed to bind is
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.widget_change_room_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChangeRoomSkinBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it still holds the ID that failed.
    // For example, if iv_arrow is found but ivb_change_skin is not, the message names
    // ivb_change_skin and skin_color_list is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivb_change_skin;
      ImageButton ivbChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivbChangeSkin == null) {
        break missingId;
      }

      id = R.id.skin_color_list;
      RecyclerView skinColorList = ViewBindings.findChildViewById(rootView, id);
      if (skinColorList == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all three children are found, so a
      // root of the wrong type shows up as ClassCastException rather than a missing-ID error.
      return new WidgetChangeRoomSkinBinding((LinearLayout) rootView, ivArrow, ivbChangeSkin, skinColorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
