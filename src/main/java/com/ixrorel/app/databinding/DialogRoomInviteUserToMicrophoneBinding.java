/*
 * Inflates or wraps the dialog_room_invite_user_to_microphone layout and exposes nine required
 * child views as final fields: a PullLayout app bar, a refresh header, a RecyclerView with loading
 * and empty widgets, an invite button and a toolbar container. The two inflate overloads create
 * the root and hand it to bind. bind looks each view up by ID, throwing on the first one missing,
 * and then builds the binding through the private constructor. The root is a ConstraintLayout,
 * while the inner contentLayout is a CoordinatorLayout.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class DialogRoomInviteUserToMicrophoneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final Button btnInvite;

  /**
   * Unlike the root, this inner container is a CoordinatorLayout. The layout must declare it as
   * one or the typed lookup fails.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final EmptyWidget emptyView;

  /**
   * A plain View, so callers get only View operations on it without a cast.
   */
  @NonNull
  public final View headerIndex;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Private so that every instance comes from bind with all views present.
   */
  private DialogRoomInviteUserToMicrophoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLayout appBar, @NonNull Button btnInvite,
      @NonNull CoordinatorLayout contentLayout, @NonNull EmptyWidget emptyView,
      @NonNull View headerIndex, @NonNull LoadingWidget loadingWidget,
      @NonNull RecyclerView recyclerView, @NonNull HeaderRefreshView refreshHeaderView,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnInvite = btnInvite;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.headerIndex = headerIndex;
    this.loadingWidget = loadingWidget;
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInviteUserToMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInviteUserToMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. A non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_room_invite_user_to_microphone, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInviteUserToMicrophoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id holding that view's ID. The return is then
    // skipped and the exception is reached.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView and yields null if no view has this ID. Lookups
      // run in alphabetical order of field name, which decides which missing view is reported
      // first.
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyWidget emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_index;
      View headerIndex = ViewBindings.findChildViewById(rootView, id);
      if (headerIndex == null) {
        break missingId;
      }

      id = R.id.loadingWidget;
      LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header_view;
      HeaderRefreshView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root element is not a ConstraintLayout.
      return new DialogRoomInviteUserToMicrophoneBinding((ConstraintLayout) rootView, appBar,
          btnInvite, contentLayout, emptyView, headerIndex, loadingWidget, recyclerView,
          refreshHeaderView, toolbarLayout);
    }
    // getResourceName yields the package:type/entry form. For example, a layout without btnInvite
    // yields a message ending in a name of the form package:id/btnInvite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
