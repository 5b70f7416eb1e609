/*
 * Binds activity_wallet_bank_step2, a LinearLayout root with nine views found by ID: a top bar and
 * eight TextViews. bind searches for them in declaration order, stops at the first one not found
 * and throws a NullPointerException carrying that view's resource name. Otherwise it passes all
 * nine to the private constructor. Both inflate overloads end in bind.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletBankStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBind is also typed as TextView, found under btn_bind.
   */
  @NonNull
  public final TextView btnBind;

  /**
   * editBankId and editBankType are typed TextView, not EditText, so only the TextView API is
   * available through these fields.
   */
  @NonNull
  public final TextView editBankId;

  @NonNull
  public final TextView editBankType;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvProtocolShare;

  @NonNull
  public final TextView tvProtocolUserInfo;

  @NonNull
  public final TextView tvRealId;

  @NonNull
  public final TextView tvRealName;

  /**
   * Private; only bind calls it, after all nine lookups have succeeded, so no field is null.
   */
  private ActivityWalletBankStep2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView editBankId, @NonNull TextView editBankType,
      @NonNull TopNavigationWidget topBar, @NonNull TextView tvCheck,
      @NonNull TextView tvProtocolShare, @NonNull TextView tvProtocolUserInfo,
      @NonNull TextView tvRealId, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editBankId = editBankId;
    this.editBankType = editBankType;
    this.topBar = topBar;
    this.tvCheck = tvCheck;
    this.tvProtocolShare = tvProtocolShare;
    this.tvProtocolUserInfo = tvProtocolUserInfo;
    this.tvRealId = tvRealId;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBankStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBankStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the addView below performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_bank_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBankStep2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then searches, so on a miss the break leaves id on that step. For
    // example, if tv_check is missing, btn_bind through top_bar were found, the last four IDs are
    // never searched, and the message names tv_check.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edit_bank_id;
      TextView editBankId = ViewBindings.findChildViewById(rootView, id);
      if (editBankId == null) {
        break missingId;
      }

      id = R.id.edit_bank_type;
      TextView editBankType = ViewBindings.findChildViewById(rootView, id);
      if (editBankType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_protocol_share;
      TextView tvProtocolShare = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolShare == null) {
        break missingId;
      }

      id = R.id.tv_protocol_user_info;
      TextView tvProtocolUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_real_id;
      TextView tvRealId = ViewBindings.findChildViewById(rootView, id);
      if (tvRealId == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWalletBankStep2Binding((LinearLayout) rootView, btnBind, editBankId,
          editBankType, topBar, tvCheck, tvProtocolShare, tvProtocolUserInfo, tvRealId, tvRealName);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
