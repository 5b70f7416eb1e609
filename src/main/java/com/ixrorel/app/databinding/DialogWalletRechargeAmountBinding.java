/*
 * Gives typed access to the views of the dialog_wallet_recharge_amount layout. Among them are an
 * edit text, a delete image button, two RecyclerViews, a nested keyboard ConstraintLayout and
 * three text views. The inflate overloads inflate the layout and hand its root to bind, which
 * finds each of the eight children by id and stores them in final fields. If any id is absent,
 * bind throws, and the message names the first absent id in lookup order.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

/**
 * Instances are immutable after construction; the fields point at views owned by the inflated
 * tree, so they stay valid only as long as that tree is in use.
 */
public final class DialogWalletRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageButton keyboardDel;

  @NonNull
  public final RecyclerView keyboardNumbers;

  @NonNull
  public final TextView keyboardRecharge;

  /**
   * A ConstraintLayout nested inside the root and found by its own id; it is a separate view from
   * the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutKeyboard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTip;

  /**
   * Callers cannot reach the constructor; bind passes it only non-null views.
   */
  private DialogWalletRechargeAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageButton keyboardDel,
      @NonNull RecyclerView keyboardNumbers, @NonNull TextView keyboardRecharge,
      @NonNull ConstraintLayout layoutKeyboard, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvProtocol, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.editText = editText;
    this.keyboardDel = keyboardDel;
    this.keyboardNumbers = keyboardNumbers;
    this.keyboardRecharge = keyboardRecharge;
    this.layoutKeyboard = layoutKeyboard;
    this.recyclerView = recyclerView;
    this.tvProtocol = tvProtocol;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching inside inflate would
    // make the call return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.dialog_wallet_recharge_amount, parent, false);
    if (attachToParent) {
      // This call throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletRechargeAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw below with id still set to the failing id.
    missingId: {
      id = R.id.edit_text;
      // The generic return type is cast to AppCompatEditText, so a view with this id but of
      // another class throws ClassCastException instead of breaking.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard_del;
      ImageButton keyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDel == null) {
        break missingId;
      }

      id = R.id.keyboard_numbers;
      // keyboardNumbers and recyclerView are two distinct RecyclerViews, told apart only by their
      // ids.
      RecyclerView keyboardNumbers = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumbers == null) {
        break missingId;
      }

      id = R.id.keyboard_recharge;
      TextView keyboardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRecharge == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      ConstraintLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new DialogWalletRechargeAmountBinding((ConstraintLayout) rootView, editText, keyboardDel,
          keyboardNumbers, keyboardRecharge, layoutKeyboard, recyclerView, tvProtocol, tvTip);
    }
    // The lookups run in field order, so if both edit_text and tv_tip were missing, the message
    // would name only edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
