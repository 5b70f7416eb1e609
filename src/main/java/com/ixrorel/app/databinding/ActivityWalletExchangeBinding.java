/*
 * Gives typed access to the thirteen required child views of the activity_wallet_exchange layout,
 * among them an editable coin field, a tip icon, a divider and several labels. Either inflate
 * overload creates the view tree and hands it to bind. bind resolves every child by id in a fixed
 * order, fails on the first one missing, and only then builds the binding through the private
 * constructor. The root and all child references are final, so each binding instance belongs to
 * exactly one inflated tree.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletExchangeBinding implements ViewBinding {

  /**
   * Private; callers reach the root through getRoot, which returns it as the ConstraintLayout that
   * bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinHint;

  /**
   * Typed as AppCompatEditText, so text input and its listeners can be used without a cast.
   */
  @NonNull
  public final AppCompatEditText editCoin;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvAllIn;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvHoldCoin;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  private ActivityWalletExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinHint, @NonNull AppCompatEditText editCoin,
      @NonNull AppCompatImageView ivTip, @NonNull View lineView,
      @NonNull TopNavigationWidget topBar, @NonNull TextView tvAllIn, @NonNull TextView tvCoin,
      @NonNull TextView tvDesc, @NonNull TextView tvExchange, @NonNull TextView tvHoldCoin,
      @NonNull TextView tvInputTip, @NonNull TextView tvProtocol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coinHint = coinHint;
    this.editCoin = editCoin;
    this.ivTip = ivTip;
    this.lineView = lineView;
    this.topBar = topBar;
    this.tvAllIn = tvAllIn;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvHoldCoin = tvHoldCoin;
    this.tvInputTip = tvInputTip;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the layout is inflated standalone, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout root and not the parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_wallet_exchange, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before the search, so leaving the block by break keeps the id of
    // the first view not found; if tv_coin and tv_desc are both absent, only tv_coin is reported
    // because lookup stops there.
    missingId: {
      id = R.id.coin_hint;
      // findChildViewById is generic, so the cast happens at this assignment: a view that carries
      // the right id but is not a TextView throws ClassCastException rather than being reported as
      // missing.
      TextView coinHint = ViewBindings.findChildViewById(rootView, id);
      if (coinHint == null) {
        break missingId;
      }

      id = R.id.edit_coin;
      AppCompatEditText editCoin = ViewBindings.findChildViewById(rootView, id);
      if (editCoin == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all_in;
      TextView tvAllIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllIn == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_hold_coin;
      TextView tvHoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups have succeeded; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWalletExchangeBinding((ConstraintLayout) rootView, coinHint, editCoin,
          ivTip, lineView, topBar, tvAllIn, tvCoin, tvDesc, tvExchange, tvHoldCoin, tvInputTip,
          tvProtocol, tvTitle);
    }
    // Only reached after a break; the numeric id is converted to its resource name so that the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
