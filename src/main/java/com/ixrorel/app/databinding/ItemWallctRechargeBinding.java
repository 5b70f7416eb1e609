/*
 * Binds the item_wallct_recharge layout's views to typed final fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the five required children by id
 * and hands them to the private constructor, so each instance refers to exactly one tree. If any
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemWallctRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final LinearLayout tvCoinLayout;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  private ItemWallctRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoin,
      @NonNull LinearLayout tvCoinLayout, @NonNull TextView tvCoinNumber, @NonNull TextView tvMoney,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvCoinLayout = tvCoinLayout;
    this.tvCoinNumber = tvCoinNumber;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallctRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallctRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so attaching happens only through the explicit addView below, while
    // parent still supplies layout parameters; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_wallct_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallctRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null result that breaks out of this labelled
    // block leaves id naming the missing view; e.g. with tv_coin present but tv_coin_layout
    // absent, the message names tv_coin_layout and the last three ids are never searched.
    missingId: {
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_layout;
      LinearLayout tvCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemWallctRechargeBinding((ConstraintLayout) rootView, tvCoin, tvCoinLayout,
          tvCoinNumber, tvMoney, tvTip);
    }
    // Reached only by a break; converts the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
