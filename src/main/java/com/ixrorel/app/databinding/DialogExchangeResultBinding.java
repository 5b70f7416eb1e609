/*
 * Binds the exchange-result dialog layout, rooted at a ConstraintLayout, to four required views:
 * two ImageViews, a Button and a TextView. inflate hands the root to bind, which checks them in
 * field order and throws NullPointerException with the resource name of the first missing one.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class DialogExchangeResultBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnClose is an ImageView, not a button class, so the layout may place any ImageView subclass
     * at btn_close.
     */
    @NonNull
    public final ImageView btnClose;

    /**
     * The app's own Button from com.ixrorel.app.library.view, not the platform widget.
     */
    @NonNull
    public final Button btnExchange;

    @NonNull
    public final ImageView ivExchangeIcon;

    @NonNull
    public final TextView tvExchangeText;

    /**
     * btnClose and ivExchangeIcon are both ImageViews, so swapping them in the call from bind
     * would compile and put each in the other's field.
     */
    private DialogExchangeResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull Button btnExchange,
            @NonNull ImageView ivExchangeIcon, @NonNull TextView tvExchangeText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnExchange = btnExchange;
        this.ivExchangeIcon = ivExchangeIcon;
        this.tvExchangeText = tvExchangeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value for bind; parent only
        // contributes layout params, and attachToParent true needs it non-null for addView.
        View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExchangeResultBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_exchange;
            Button btnExchange = ViewBindings.findChildViewById(rootView, id);
            if (btnExchange == null) {
                break missingId;
            }

            id = R.id.iv_exchange_icon;
            ImageView ivExchangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivExchangeIcon == null) {
                break missingId;
            }

            id = R.id.tv_exchange_text;
            TextView tvExchangeText = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here even after all
            // four lookups succeed.
            return new DialogExchangeResultBinding((ConstraintLayout) rootView, btnClose,
                    btnExchange, ivExchangeIcon, tvExchangeText);
        }
        // With btn_close found and btn_exchange missing, id is still R.id.btn_exchange here, so
        // the message ends with id/btn_exchange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
