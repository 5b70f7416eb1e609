/*
 * Binds the item_wallet_bill_recharge_amount layout to its ConstraintLayout root and a single
 * TextView. inflate builds the tree and passes the root to bind, which either finds tv_amount or
 * throws NullPointerException naming it.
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

public final class ItemWalletBillRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private ItemWalletBillRechargeAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBillRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBillRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterward through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_bill_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBillRechargeAmountBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any break here means tv_amount was not found under the root,
    // and id already holds that id for the message.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ItemWalletBillRechargeAmountBinding((ConstraintLayout) rootView, tvAmount);
    }
    // Converts the missing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
