/*
 * Binds the red pack record dialog layout, a ConstraintLayout root holding, among its descendants,
 * a PullLayout app bar, a refresh header view, a toolbar frame, a close icon, a divider line, a
 * content layout, a list, and empty and loading widgets. inflate builds the views and passes the
 * root to bind, which resolves ten required children by id in sequence. The first id not found
 * stops the sequence and is reported by resource name in a NullPointerException. The binding is
 * built only when all ten are found.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class DialogRedPackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PullLayout comes from the com.google.android.material.appbar package as imported; the view
   * with id app_bar must be of this type, or the typed lookup fails with a cast error.
   */
  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyWidget emptyView;

  /**
   * Held as a plain View, so any view type with id header_index satisfies the lookup.
   */
  @NonNull
  public final View headerIndex;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LoadingWidget loadingWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderRefreshView refreshHeaderView;

  @NonNull
  public final FrameLayout toolbarLayout;

  private DialogRedPackRecordBinding(@NonNull ConstraintLayout rootView, @NonNull PullLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull EmptyWidget emptyView,
      @NonNull View headerIndex, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LoadingWidget loadingWidget, @NonNull RecyclerView recyclerView,
      @NonNull HeaderRefreshView refreshHeaderView, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.headerIndex = headerIndex;
    this.ivClose = ivClose;
    this.line = line;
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
  public static DialogRedPackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below; passing parent with attach
    // false only lets it shape the root's layout params.
    View root = inflater.inflate(R.layout.dialog_red_pack_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id is assigned before its lookup so the failure path can name it. For example, if
      // app_bar exists but contentLayout does not, id equals R.id.contentLayout when the break
      // runs.
      id = R.id.app_bar;
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Both this child and the root are ConstraintLayouts; findChildViewById searches below the
      // root, so this lookup resolves a separate descendant.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogRedPackRecordBinding((ConstraintLayout) rootView, appBar, contentLayout,
          emptyView, headerIndex, ivClose, line, loadingWidget, recyclerView, refreshHeaderView,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
