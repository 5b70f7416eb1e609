/*
 * Binds the activity_wallet_recharge layout, exposing its icon, list, top navigation bar and three
 * labels as typed fields. Both inflate overloads produce the view tree and delegate to bind. bind
 * looks up the six required ids in a fixed order, throwing on the first one missing, and only when
 * all are present passes them to the private constructor. Fields are final and assigned once, so
 * each binding refers to one inflated tree.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletRechargeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Exposed as RecyclerView, so callers can attach an adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopNavigationWidget topBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRecharge;

  private ActivityWalletRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView recyclerView,
      @NonNull TopNavigationWidget topBar, @NonNull TextView tvCoin, @NonNull TextView tvProtocol,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvCoin = tvCoin;
    this.tvProtocol = tvProtocol;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // relies on; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wallet_recharge, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id still names the first view not
    // found; for example, a missing recycler_view is reported even when later views are also
    // absent.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of taking the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityWalletRechargeBinding((ConstraintLayout) rootView, ivIcon, recyclerView,
          topBar, tvCoin, tvProtocol, tvRecharge);
    }
    // Reached only through a break; resolves the numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
