/*
 * Gives typed access to the two text views of the item_red_history_layout layout under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and then call bind. bind looks up txt_money and then txt_name, and
 * throws a NullPointerException naming the first missing ID.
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

public final class ItemRedHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  private ItemRedHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMoney, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view rather than the parent, so bind
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_red_history_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The two found views are stored as txtMoney and txtName. The root must itself be a
      // ConstraintLayout.
      return new ItemRedHistoryLayoutBinding((ConstraintLayout) rootView, txtMoney, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
