/*
 * Gives an activity typed access to the views of the activity_wallet layout, either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up each of the nine required child views by id in a fixed order and passes them
 * to the private constructor, so a binding exists only when every one was found. The included
 * header is wrapped in its own ViewWalletHeaderBinding rather than kept as a plain view. All
 * fields are final and set once, so a binding stays tied to the single view tree it was built
 * from.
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
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  /**
   * Holds a nested binding built from the include_layout view, so header children are reached
   * through it and not looked up here.
   */
  @NonNull
  public final ViewWalletHeaderBinding includeLayout;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final SubmitButton tvBill;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvWalletManager;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final ConstraintLayout walletManagerLayout;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exchangeLayout, @NonNull ViewWalletHeaderBinding includeLayout,
      @NonNull TopNavigationWidget topBar, @NonNull SubmitButton tvBill,
      @NonNull TextView tvExchange, @NonNull TextView tvWalletManager, @NonNull TextView tvWithdraw,
      @NonNull ConstraintLayout walletManagerLayout, @NonNull ConstraintLayout withdrawLayout) {
    this.rootView = rootView;
    this.exchangeLayout = exchangeLayout;
    this.includeLayout = includeLayout;
    this.topBar = topBar;
    this.tvBill = tvBill;
    this.tvExchange = tvExchange;
    this.tvWalletManager = tvWalletManager;
    this.tvWithdraw = tvWithdraw;
    this.walletManagerLayout = walletManagerLayout;
    this.withdrawLayout = withdrawLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is returned unattached and gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs, and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; for example, if tv_bill is absent, the lookups stop there and the message names
    // tv_bill even if later views are also absent.
    missingId: {
      id = R.id.exchange_layout;
      ConstraintLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The found view is wrapped into the header binding right away, before the remaining lookups
      // run.
      ViewWalletHeaderBinding binding_includeLayout = ViewWalletHeaderBinding.bind(includeLayout);

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      SubmitButton tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_wallet_manager;
      TextView tvWalletManager = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletManager == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.wallet_manager_layout;
      ConstraintLayout walletManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletManagerLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      ConstraintLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id error.
      return new ActivityWalletBinding((ConstraintLayout) rootView, exchangeLayout,
          binding_includeLayout, topBar, tvBill, tvExchange, tvWalletManager, tvWithdraw,
          walletManagerLayout, withdrawLayout);
    }
    // Reached only through a break; it turns the numeric id into its full resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
