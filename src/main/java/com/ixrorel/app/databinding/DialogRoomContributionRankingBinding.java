/*
 * Inflates or wraps the dialog_room_contribution_ranking layout and exposes its nine required
 * child views as final fields, with a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks each view up by its R.id in a fixed order and either returns a fully populated
 * binding or throws, so a caller never gets a partly filled instance. Callers keep the binding,
 * read views from its fields and use getRoot as the view to display.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.google.android.material.appbar.PullLayout;

public final class DialogRoomContributionRankingBinding implements ViewBinding {
  /**
   * Private, and typed as ConstraintLayout because bind casts the incoming root to that type, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLayout appBar;

  @NonNull
  public final Button btnGiveGift;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyWidget emptyView;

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
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private DialogRoomContributionRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLayout appBar, @NonNull Button btnGiveGift,
      @NonNull ConstraintLayout contentLayout, @NonNull EmptyWidget emptyView,
      @NonNull View headerIndex, @NonNull LoadingWidget loadingWidget,
      @NonNull RecyclerView recyclerView, @NonNull HeaderRefreshView refreshHeaderView,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGiveGift = btnGiveGift;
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
  public static DialogRoomContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because with true LayoutInflater returns the parent instead of
    // the inflated root that bind needs. The parent is still passed so the root's layout params
    // are built from it.
    View root = inflater.inflate(R.layout.dialog_room_contribution_ranking, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomContributionRankingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup just tried, so the exception names the first missing view.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The order of lookups only matters for which missing view gets reported when several
      // are absent.
      PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnGiveGift;
      Button btnGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveGift == null) {
        break missingId;
      }

      id = R.id.contentLayout;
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

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRoomContributionRankingBinding((ConstraintLayout) rootView, appBar,
          btnGiveGift, contentLayout, emptyView, headerIndex, loadingWidget, recyclerView,
          refreshHeaderView, toolbarLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, if btnGiveGift is
    // absent, id still holds R.id.btnGiveGift and the message ends with a name of the form
    // package:id/btnGiveGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
