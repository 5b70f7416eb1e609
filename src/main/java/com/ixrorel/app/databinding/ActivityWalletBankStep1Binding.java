/*
 * Binds activity_wallet_bank_step1, a LinearLayout root holding an EditText, a TopNavigationWidget
 * and a TextView, each found by ID in bind. Both inflate paths end in bind, which either returns a
 * fully populated binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletBankStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under edit_input and typed as EditText, so its editable text is reachable directly.
   */
  @NonNull
  public final EditText editInput;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvNext;

  private ActivityWalletBankStep1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText editInput, @NonNull TopNavigationWidget topBar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.topBar = topBar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBankStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBankStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in inflate; attaching is done only by the explicit addView, which needs a
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_bank_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBankStep1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edit_input, top_bar, tv_next; the first null result breaks out with
    // id still set to that ID.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails with ClassCastException.
      return new ActivityWalletBankStep1Binding((LinearLayout) rootView, editInput, topBar, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
