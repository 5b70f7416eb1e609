/*
 * Binds the room recharge dialog layout, holding the recharge button, a list, the balance text and
 * the agreement text. As in the other view binding holders, inflate inflates detached and
 * delegates to bind. bind resolves each child by ID and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

/**
 * The root and all four children are fixed at construction. The holder sets no content, so callers
 * fill the balance text and the list themselves.
 */
public final class DialogRoomRechargeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRecharge;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvRechargeAgreement;

    private DialogRoomRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRecharge,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvBalance,
            @NonNull TextView tvRechargeAgreement) {
        this.rootView = rootView;
        this.btnRecharge = btnRecharge;
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.tvRechargeAgreement = tvRechargeAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams
        // until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so inflate returns the layout root for bind, even when the caller
        // asks to attach.
        View root = inflater.inflate(R.layout.dialog_room_recharge, parent, false);
        // Attaching is done here instead, and it needs parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomRechargeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out with id still holding the ID just searched. For example, a
        // missing tvBalance leaves id at R.id.tvBalance after btnRecharge and recyclerView were
        // found.
        missingId: {
            id = R.id.btnRecharge;
            // Button here is the app's own class from the library.view package, not
            // android.widget.Button.
            Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvRechargeAgreement;
            TextView tvRechargeAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAgreement == null) {
                break missingId;
            }

            // Needs all four views found and a ConstraintLayout root; otherwise the cast throws
            // ClassCastException.
            return new DialogRoomRechargeBinding((ConstraintLayout) rootView, btnRecharge,
                    recyclerView, tvBalance, tvRechargeAgreement);
        }
        // Converts the ID of the missing view into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
