/*
 * Binds the item_wallet_bank_none layout to its root, one AppCompatButton and one TextView.
 * inflate builds the tree and hands the root to bind. bind finds both children by id, or throws
 * naming the first one missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ItemWalletBankNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemWalletBankNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddIcon = btnAddIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBankNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBankNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then attaches by hand; a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_bank_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBankNoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view: if
    // btn_add_icon is missing, tv_title is never searched and btn_add_icon is reported.
    missingId: {
      id = R.id.btn_add_icon;
      AppCompatButton btnAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWalletBankNoneBinding((ConstraintLayout) rootView, btnAddIcon, tvTitle);
    }
    // Reached only after a break; getResourceName gives the readable id name used in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
