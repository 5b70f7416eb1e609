/*
 * Inflates the fragment_change_user_nick_layout layout and binds eight of its children: a submit
 * button, a cancel image, a text input, a RelativeLayout container, a top navigation widget and
 * three text views. The children are held as final public fields on top of a ConstraintLayout
 * root. inflate always calls bind, which checks each id in order and stops at the first one it
 * cannot find. Every field is therefore non-null once an instance exists.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class FragmentChangeUserNickLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubmitButton btnNext;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final EditText editBody;

    @NonNull
    public final RelativeLayout phoneInputPart;

    @NonNull
    public final TopNavigationWidget topBar;

    @NonNull
    public final TextView txtBigHit;

    @NonNull
    public final TextView txtHit;

    @NonNull
    public final TextView txtLittleHit;

    /**
     * Parameter order matches the order of the lookups in bind. Three parameters are TextViews, so
     * swapping txtBigHit, txtHit or txtLittleHit at the call site still compiles but binds the
     * wrong views.
     */
    private FragmentChangeUserNickLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SubmitButton btnNext,
            @NonNull ImageView cancelButton, @NonNull EditText editBody,
            @NonNull RelativeLayout phoneInputPart, @NonNull TopNavigationWidget topBar,
            @NonNull TextView txtBigHit, @NonNull TextView txtHit, @NonNull TextView txtLittleHit) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cancelButton = cancelButton;
        this.editBody = editBody;
        this.phoneInputPart = phoneInputPart;
        this.topBar = topBar;
        this.txtBigHit = txtBigHit;
        this.txtHit = txtHit;
        this.txtLittleHit = txtLittleHit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
        // layout-specific methods without casting.
        return rootView;
    }

    @NonNull
    public static FragmentChangeUserNickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers that add the root themselves, for example a fragment
        // returning it from onCreateView; no parent is used to size the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeUserNickLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation rather than passed through, so bind
        // always receives the layout's own root and never the parent. A true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_change_user_nick_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeUserNickLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_next;
            // findChildViewById infers its return type from this variable. If a view with this id
            // exists but is not a SubmitButton, the assignment throws ClassCastException instead
            // of breaking out.
            SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.edit_body;
            EditText editBody = ViewBindings.findChildViewById(rootView, id);
            if (editBody == null) {
                break missingId;
            }

            id = R.id.phone_input_part;
            RelativeLayout phoneInputPart = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputPart == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txt_big_hit;
            TextView txtBigHit = ViewBindings.findChildViewById(rootView, id);
            if (txtBigHit == null) {
                break missingId;
            }

            id = R.id.txt_hit;
            TextView txtHit = ViewBindings.findChildViewById(rootView, id);
            if (txtHit == null) {
                break missingId;
            }

            id = R.id.txt_little_hit;
            TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
            if (txtLittleHit == null) {
                break missingId;
            }

            // All eight lookups have succeeded at this point. The cast then requires the inflated
            // root to be a ConstraintLayout.
            return new FragmentChangeUserNickLayoutBinding((ConstraintLayout) rootView, btnNext, cancelButton,
                    editBody, phoneInputPart, topBar, txtBigHit, txtHit, txtLittleHit);
        }
        // For example, if every view through phone_input_part exists but top_bar does not, id
        // holds top_bar's id and the message names it; the three text views are never searched.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
