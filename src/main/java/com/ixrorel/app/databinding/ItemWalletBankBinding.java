/*
 * Binds the item_wallet_bank layout to typed fields: the root, an image view and three text views.
 * inflate creates the tree and passes its root to bind. bind looks up the four children in a fixed
 * order and builds the instance only when all of them exist. Otherwise it throws, naming the first
 * id it could not find.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemWalletBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemWalletBank;

  @NonNull
  public final SimpleDraweeView ivBackIcon;

  @NonNull
  public final TextView tvBankCardId;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvChangeBind;

  private ItemWalletBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemWalletBank, @NonNull SimpleDraweeView ivBackIcon,
      @NonNull TextView tvBankCardId, @NonNull TextView tvBankName,
      @NonNull TextView tvChangeBind) {
    this.rootView = rootView;
    this.itemWalletBank = itemWalletBank;
    this.ivBackIcon = ivBackIcon;
    this.tvBankCardId = tvBankCardId;
    this.tvBankName = tvBankName;
    this.tvChangeBind = tvChangeBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView call, which needs a non-null parent when
    // attachToParent is true or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBankBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child is checked.
    ConstraintLayout itemWalletBank = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that, after a break, it still holds the view that was
    // missing; e.g. if iv_back_icon and tv_bank_card_id exist but tv_bank_name does not, the error
    // names tv_bank_name and tv_change_bind is never looked up.
    missingId: {
      id = R.id.iv_back_icon;
      SimpleDraweeView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_id;
      TextView tvBankCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardId == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      TextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      return new ItemWalletBankBinding((ConstraintLayout) rootView, itemWalletBank, ivBackIcon,
          tvBankCardId, tvBankName, tvChangeBind);
    }
    // Only a break reaches here; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
