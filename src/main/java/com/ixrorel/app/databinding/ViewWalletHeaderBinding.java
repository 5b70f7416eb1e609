/*
 * Binds the view_wallet_header layout to typed fields. The inflate methods build the view tree
 * without attaching it, add it to a parent only when asked, and pass the root to bind. bind looks
 * up each required child by ID inside a labeled block and records the ID it is trying in one
 * shared variable. The first child not found breaks out of the block and is reported by resource
 * name in a NullPointerException. The finished object holds only final references to the views
 * found at bind time.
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

public final class ViewWalletHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutTop does not come from a child lookup: bind casts the root view itself and stores it
   * here, so layoutTop and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTip;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDiamondTip;

  @NonNull
  public final TextView tvRecharge;

  private ViewWalletHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvCoin, @NonNull TextView tvCoinTip,
      @NonNull TextView tvDiamond, @NonNull TextView tvDiamondTip, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvCoin = tvCoin;
    this.tvCoinTip = tvCoinTip;
    this.tvDiamond = tvDiamond;
    this.tvDiamondTip = tvDiamondTip;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent can still supply layout
    // parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_wallet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletHeaderBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException before any child
    // is checked.
    ConstraintLayout layoutTop = (ConstraintLayout) rootView;
    int id;
    // Each step stores the ID it is about to look up, so after a break id names exactly the view
    // that was missing. Lookups run tv_coin, tv_coin_tip, tv_diamond, tv_diamond_tip, tv_recharge,
    // and only the first absent one is reported.
    missingId: {
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_tip;
      TextView tvCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTip == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond_tip;
      TextView tvDiamondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new ViewWalletHeaderBinding((ConstraintLayout) rootView, layoutTop, tvCoin,
          tvCoinTip, tvDiamond, tvDiamondTip, tvRecharge);
    }
    // This line is reached only through a break; getResourceName turns the int ID into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
