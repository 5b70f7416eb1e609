/*
 * Binds the activity_room_search_user layout: a back button, a search input, a result list and an
 * inner ConstraintLayout, all under a LinearLayout root. inflate creates the tree, attaches it
 * only on request, and passes its root to bind. bind resolves the four ids in order and throws
 * naming the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public final class ActivityRoomSearchUserBinding implements ViewBinding {
  /**
   * The real top-level view. The public rootView field is a separate child found by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText editView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivityRoomSearchUserBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageButton btnBack, @NonNull EditText editView, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.editView = editView;
    this.listView = listView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRoomSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added below only when asked, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSearchUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      // The underscore avoids clashing with the parameter, which is still used for the cast and
      // for the error path.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the inner ConstraintLayout is
      // stored as rootView.
      return new ActivityRoomSearchUserBinding((LinearLayout) rootView, btnBack, editView, listView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
