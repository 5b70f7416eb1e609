/*
 * Binds a ConstraintLayout-rooted layout to an AvatarView and two plain Views, giving callers
 * typed fields in place of repeated id lookups. Creation goes through inflate, which always ends
 * in bind, or through bind on an existing tree. bind checks the three ids in order and throws on
 * the first one not found below the root.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public final class ItemHeadIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView headIconImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final View rightLineView;

  /**
   * Private, so bind is the only way to obtain an instance, and each instance has already passed
   * every lookup.
   */
  private ItemHeadIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView headIconImage, @NonNull View lineView, @NonNull View rightLineView) {
    this.rootView = rootView;
    this.headIconImage = headIconImage;
    this.lineView = lineView;
    this.rightLineView = rightLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by the explicit addView
    // below, after which bind sees the same tree either way.
    View root = inflater.inflate(R.layout.item_head_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadIconLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.head_icon_image;
      AvatarView headIconImage = ViewBindings.findChildViewById(rootView, id);
      if (headIconImage == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so any view class under this id satisfies the lookup. Only absence
      // makes it fail.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here after all three children were found.
      return new ItemHeadIconLayoutBinding((ConstraintLayout) rootView, headIconImage, lineView,
          rightLineView);
    }
    // id holds the value set just before the failing break; e.g. with head_icon_image and
    // line_view present but right_line_view absent, right_line_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
