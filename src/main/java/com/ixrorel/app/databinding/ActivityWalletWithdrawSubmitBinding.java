/*
 * Turns the withdraw-submit layout into a holder of typed view references. Both inflate overloads
 * inflate the layout resource and pass its root to bind. bind looks up ten required descendants by
 * id in a fixed order, stops at the first one it cannot find and throws with that view's resource
 * name, and otherwise passes all ten to the private constructor. The result exposes each view as a
 * public final field, and the root through getRoot.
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
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityWalletWithdrawSubmitBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This Button is the app's own class from com.ixrorel.app.library.view, not the platform
     * widget; if btn_submit in the layout is some other view class, the assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout layoutMoney;

    @NonNull
    public final TopNavigationWidget topBar;

    @NonNull
    public final TextView tvBindInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneySymbol;

    @NonNull
    public final TextView tvTitleWithdraw;

    /**
     * Declared as plain View, so any view class at view_line binds here without a cast failure;
     * the same holds for viewLine1.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Private, so only bind builds instances, and only after every lookup has returned non-null;
     * the arguments must follow the field order, since five of them are TextViews and a swap would
     * still compile.
     */
    private ActivityWalletWithdrawSubmitBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSubmit, @NonNull LinearLayout layoutMoney,
            @NonNull TopNavigationWidget topBar, @NonNull TextView tvBindInfo,
            @NonNull TextView tvInfo, @NonNull TextView tvMoney, @NonNull TextView tvMoneySymbol,
            @NonNull TextView tvTitleWithdraw, @NonNull View viewLine, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.layoutMoney = layoutMoney;
        this.topBar = topBar;
        this.tvBindInfo = tvBindInfo;
        this.tvInfo = tvInfo;
        this.tvMoney = tvMoney;
        this.tvMoneySymbol = tvMoneySymbol;
        this.tvTitleWithdraw = tvTitleWithdraw;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the inflater build layout params for the root;
        // attachToRoot stays false so inflate returns the layout's own root rather than parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_wallet_withdraw_submit, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent or
            // this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletWithdrawSubmitBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.layout_money;
            LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoney == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_bind_info;
            TextView tvBindInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBindInfo == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_symbol;
            TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySymbol == null) {
                break missingId;
            }

            id = R.id.tv_title_withdraw;
            TextView tvTitleWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWithdraw == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; calling bind
            // on any other kind of view that has all ten ids throws ClassCastException here.
            return new ActivityWalletWithdrawSubmitBinding((ConstraintLayout) rootView, btnSubmit,
                    layoutMoney, topBar, tvBindInfo, tvInfo, tvMoney, tvMoneySymbol,
                    tvTitleWithdraw, viewLine, viewLine1);
        }
        // Only a break reaches here, so id still holds the id that failed: if btn_submit is found
        // but layout_money is not, the message ends with id/layout_money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
