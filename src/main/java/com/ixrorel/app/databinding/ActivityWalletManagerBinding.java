/*
 * Binds the activity_wallet_manager layout, exposing its bank container frame, top navigation bar
 * and two labels as typed fields. inflate creates the tree and passes it to bind. bind checks the
 * four required ids in order and builds the binding through the private constructor only when all
 * of them were found, throwing otherwise.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletManagerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout layoutBankContainer;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbind;

  private ActivityWalletManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutBankContainer, @NonNull TopNavigationWidget topBar,
      @NonNull TextView tvTitle, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.layoutBankContainer = layoutBankContainer;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back for bind;
    // attachment, if requested, is done next by hand.
    View root = inflater.inflate(R.layout.activity_wallet_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first absent view; if only
    // tv_unbind is missing, the first three lookups pass and the message names tv_unbind.
    missingId: {
      id = R.id.layout_bank_container;
      FrameLayout layoutBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed and throws ClassCastException
      // for a root of any other class.
      return new ActivityWalletManagerBinding((ConstraintLayout) rootView, layoutBankContainer,
          topBar, tvTitle, tvUnbind);
    }
    // Reached only by a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
