/*
 * Binds activity_wallet_bill, a ConstraintLayout root holding a RecyclerView, an EmptyWidget, a
 * LoadingWidget and a top bar, all found by ID. bind either returns a binding with all four views
 * set or throws a NullPointerException naming the first missing ID. Both inflate overloads end in
 * bind.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds these views; choosing which of emptyWidget, recyclerView and
   * widgetLoading is shown is not done here.
   */
  @NonNull
  public final EmptyWidget emptyWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final LoadingWidget widgetLoading;

  private ActivityWalletBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyWidget emptyWidget, @NonNull RecyclerView recyclerView,
      @NonNull TopNavigationWidget topBar, @NonNull LoadingWidget widgetLoading) {
    this.rootView = rootView;
    this.emptyWidget = emptyWidget;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView attaches it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBillBinding bind(@NonNull View rootView) {
    int id;
    // Search order is empty_widget, recycler_view, top_bar, widget_loading; id holds the current
    // one, so a break leaves it on the first missing ID.
    missingId: {
      id = R.id.empty_widget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ActivityWalletBillBinding((ConstraintLayout) rootView, emptyWidget, recyclerView,
          topBar, widgetLoading);
    }
    // getResourceName gives the readable name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
