/*
 * Binds the activity_create_private_room layout, which has an app bar, back button, toolbar
 * container, content area, edit field, create-room button, a list with a header and a refresh
 * header, and empty and loading widgets. Callers either inflate through the inflate overloads or
 * call bind on an existing view. bind looks up twelve child views by ID, stops at the first
 * missing one and reports its resource name. Because the layout contains a view with ID root_view,
 * the outer root is held in rootView_ and the public rootView field is that inner
 * ConstraintLayout.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class ActivityCreatePrivateRoomBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout returned by getRoot. The trailing underscore keeps it apart
   * from the public rootView field, which is a different view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCreateRoom;

  @NonNull
  public final EditText editView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as plain View, so any view class may carry the layout_list_header ID. Callers must cast
   * to use anything beyond View methods.
   */
  @NonNull
  public final View layoutListHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  /**
   * The ConstraintLayout with ID root_view inside the layout, not the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final EmptyWidget widgetEmpty;

  @NonNull
  public final LoadingWidget widgetLoading;

  private ActivityCreatePrivateRoomBinding(@NonNull LinearLayout rootView_,
      @NonNull PullLayout appBar, @NonNull ImageButton btnBack, @NonNull Button btnCreateRoom,
      @NonNull EditText editView, @NonNull ConstraintLayout layoutContent,
      @NonNull View layoutListHeader, @NonNull RecyclerView listView,
      @NonNull HeaderRefreshView refreshHeaderView, @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toolbarLayout, @NonNull EmptyWidget widgetEmpty,
      @NonNull LoadingWidget widgetLoading) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnCreateRoom = btnCreateRoom;
    this.editView = editView;
    this.layoutContent = layoutContent;
    this.layoutListHeader = layoutListHeader;
    this.listView = listView;
    this.refreshHeaderView = refreshHeaderView;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.widgetEmpty = widgetEmpty;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_private_room, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrivateRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches the descendants of the outer view. A view found under a different
      // class than the declared one fails the typed assignment with ClassCastException.
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create_room;
      Button btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      View layoutListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named innerRootView here because the parameter rootView is already the outer view. The
      // result goes into the public rootView field.
      ConstraintLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      EmptyWidget widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // Argument order must match the constructor. The twelve child views are passed in
      // alphabetical order of their IDs, with innerRootView in the rootView slot, and the outer
      // view is cast to LinearLayout.
      return new ActivityCreatePrivateRoomBinding((LinearLayout) rootView, appBar, btnBack,
          btnCreateRoom, editView, layoutContent, layoutListHeader, listView, refreshHeaderView,
          innerRootView, toolbarLayout, widgetEmpty, widgetLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks widget_loading passes the first eleven lookups and then
    // throws with that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
