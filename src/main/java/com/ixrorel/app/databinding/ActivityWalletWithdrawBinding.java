/*
 * Binds the activity_wallet_withdraw layout, exposing thirteen required child views such as a
 * money input, a row for a lost diamond count, a divider and several labels. Each inflate overload
 * creates the tree and delegates to bind. bind resolves every child by id in a fixed order and
 * stops with an exception at the first missing one, so a constructed binding always has all fields
 * set. The fields are final, tying each binding to the one view tree passed to bind.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletWithdrawBinding implements ViewBinding {

  /**
   * Private; available to callers only through getRoot, typed as the ConstraintLayout that bind
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so the entered text and its watchers can be reached without a
   * cast.
   */
  @NonNull
  public final AppCompatEditText editMoney;

  /**
   * Typed as LinearLayout, so its visibility and children can be changed as a group.
   */
  @NonNull
  public final LinearLayout layoutLostDiamond;

  /**
   * Held only as a View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvAllIn;

  @NonNull
  public final TextView tvHoldCoin;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvLostDiamondCount;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityWalletWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editMoney, @NonNull LinearLayout layoutLostDiamond,
      @NonNull View lineView, @NonNull TopNavigationWidget topBar, @NonNull TextView tvAllIn,
      @NonNull TextView tvHoldCoin, @NonNull TextView tvInputHint, @NonNull TextView tvInputTip,
      @NonNull TextView tvInstruction, @NonNull TextView tvLostDiamondCount,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvProtocol, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.editMoney = editMoney;
    this.layoutLostDiamond = layoutLostDiamond;
    this.lineView = lineView;
    this.topBar = topBar;
    this.tvAllIn = tvAllIn;
    this.tvHoldCoin = tvHoldCoin;
    this.tvInputHint = tvInputHint;
    this.tvInputTip = tvInputTip;
    this.tvInstruction = tvInstruction;
    this.tvLostDiamondCount = tvLostDiamondCount;
    this.tvMoneyTip = tvMoneyTip;
    this.tvProtocol = tvProtocol;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a standalone root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent; the parent, when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_wallet_withdraw, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the first missing view; if
    // edit_money is absent, no other view is searched and the message names edit_money.
    missingId: {
      id = R.id.edit_money;
      // The generic lookup casts at this assignment, so a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      AppCompatEditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.layout_lost_diamond;
      LinearLayout layoutLostDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutLostDiamond == null) {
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

      id = R.id.tv_hold_coin;
      TextView tvHoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_lost_diamond_count;
      TextView tvLostDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLostDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ActivityWalletWithdrawBinding((ConstraintLayout) rootView, editMoney,
          layoutLostDiamond, lineView, topBar, tvAllIn, tvHoldCoin, tvInputHint, tvInputTip,
          tvInstruction, tvLostDiamondCount, tvMoneyTip, tvProtocol, tvWithdraw);
    }
    // Reached only by a break; converts the numeric id into its full resource name so that the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
