/*
 * Gives typed access to an inflated item_message_layout tree: a ConstraintLayout root with two
 * RelativeLayouts, a SimpleDraweeView, an AvatarView and three TextViews. inflate produces the
 * tree, optionally adds it to a parent, and hands it to bind. bind finds every child or throws,
 * then builds the binding. The references are final, so one binding stays tied to one tree for its
 * lifetime.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlSimple;

  @NonNull
  public final SimpleDraweeView simV;

  @NonNull
  public final AvatarView simpleView;

  @NonNull
  public final TextView txtEvent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Private; bind is the only caller and supplies seven non-null children.
   */
  private ItemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlSimple, @NonNull SimpleDraweeView simV,
      @NonNull AvatarView simpleView, @NonNull TextView txtEvent, @NonNull TextView txtName,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.rlBody = rlBody;
    this.rlSimple = rlSimple;
    this.simV = simV;
    this.simpleView = simpleView;
    this.txtEvent = txtEvent;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so attachment happens only through the addView
    // call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rl_body, rl_simple, sim_v, simple_view, txt_event, txt_name,
    // txt_time, and stop at the first absent view.
    missingId: {
      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_simple;
      RelativeLayout rlSimple = ViewBindings.findChildViewById(rootView, id);
      if (rlSimple == null) {
        break missingId;
      }

      id = R.id.sim_v;
      SimpleDraweeView simV = ViewBindings.findChildViewById(rootView, id);
      if (simV == null) {
        break missingId;
      }

      id = R.id.simple_view;
      // The simple_view id is bound as an AvatarView here, while ItemInterestTagsLayoutBinding
      // binds an id of the same name as a SimpleDraweeView. Each layout decides the class, and a
      // mismatch would throw ClassCastException on this assignment.
      AvatarView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.txt_event;
      TextView txtEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtEvent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root class fails here.
      return new ItemMessageLayoutBinding((ConstraintLayout) rootView, rlBody, rlSimple, simV,
          simpleView, txtEvent, txtName, txtTime);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.ixrorel.app:id/rl_simple".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
