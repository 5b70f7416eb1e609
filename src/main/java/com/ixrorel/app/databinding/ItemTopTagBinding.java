/*
 * Binds item_top_tag: a ConstraintLayout root containing a second ConstraintLayout
 * (linearTopBody), a SimpleDraweeView and a TextView title. inflate builds the tree and calls
 * bind. bind resolves the three children by id in order and fails on the first missing one.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTopTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout, separate from the root, and bind's implicit cast requires
   * exactly this type.
   */
  @NonNull
  public final ConstraintLayout linearTopBody;

  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final TextView txtTitle;

  private ItemTopTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearTopBody, @NonNull SimpleDraweeView simpleView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linearTopBody = linearTopBody;
    this.simpleView = simpleView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind gets the layout root. attachToParent then adds
    // the root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_top_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.linear_top_body;
      // findChildViewById searches the root's children, so linear_top_body must be a descendant of
      // the root, not the root itself.
      ConstraintLayout linearTopBody = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBody == null) {
        break missingId;
      }

      id = R.id.simple_view;
      SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all three children have been found.
      return new ItemTopTagBinding((ConstraintLayout) rootView, linearTopBody, simpleView, txtTitle);
    }
    // For example, if simple_view is absent, id holds R.id.simple_view here, txt_title is never
    // checked, and the message ends with <package>:id/simple_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
