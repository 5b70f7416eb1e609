/*
 * Binds the bank-protocol dialog layout, rooted at a ConstraintLayout, to its two buttons and two
 * text views. inflate passes the inflated root to bind, which checks btn_agree, btn_refuse,
 * tv_bank_protocol_text and tv_bank_protocol_title in that order and throws NullPointerException
 * naming the first one it cannot find.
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
import com.ixrorel.app.library.view.Button;

public final class DialogBankProtocolBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are the app's own Button from com.ixrorel.app.library.view, so the layout must
     * use that class for btn_agree and btn_refuse.
     */
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnRefuse;

    @NonNull
    public final TextView tvBankProtocolText;

    @NonNull
    public final TextView tvBankProtocolTitle;

    /**
     * Only bind calls this; btnAgree and btnRefuse share a type, as do the two TextViews, so
     * swapping either pair of arguments would compile and silently bind the wrong view.
     */
    private DialogBankProtocolBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAgree, @NonNull Button btnRefuse,
            @NonNull TextView tvBankProtocolText, @NonNull TextView tvBankProtocolTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.tvBankProtocolText = tvBankProtocolText;
        this.tvBankProtocolTitle = tvBankProtocolTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBankProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBankProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind; an attachToParent of
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_bank_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBankProtocolBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_refuse;
            Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btnRefuse == null) {
                break missingId;
            }

            id = R.id.tv_bank_protocol_text;
            TextView tvBankProtocolText = ViewBindings.findChildViewById(rootView, id);
            if (tvBankProtocolText == null) {
                break missingId;
            }

            id = R.id.tv_bank_protocol_title;
            TextView tvBankProtocolTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankProtocolTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root class throws ClassCastException
            // even when all four ids are found.
            return new DialogBankProtocolBinding((ConstraintLayout) rootView, btnAgree, btnRefuse,
                    tvBankProtocolText, tvBankProtocolTitle);
        }
        // For example, with both buttons found but tv_bank_protocol_text absent, id holds that id
        // here and the message ends with id/tv_bank_protocol_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
