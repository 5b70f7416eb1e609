/*
 * Binds the activity_room_announcement layout: a back button, a container frame, and a nested
 * ConstraintLayout whose id is root_view. The outer LinearLayout root is kept separately and
 * returned by getRoot. bind looks up the three children in order and throws for the first one that
 * is missing. inflate creates the tree detached or attached, then delegates to bind.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public final class ActivityRoomAnnouncementBinding implements ViewBinding {
  /**
   * The real root of the layout. It is named rootLayout because the public rootView field below
   * refers to a child view, not to this root.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * A child found by the id root_view beneath the root. It is not the object getRoot returns, so
   * code that wants the top-level view should call getRoot instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityRoomAnnouncementBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageButton btnBack, @NonNull FrameLayout layoutContainer,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.layoutContainer = layoutContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not the rootView field.
    return rootLayout;
  }

  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_announcement, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed for the cast and for the error path.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; the child found above fills the
      // rootView field.
      return new ActivityRoomAnnouncementBinding((LinearLayout) rootView, btnBack, layoutContainer,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
