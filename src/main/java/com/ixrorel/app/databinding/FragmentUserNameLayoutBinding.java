/*
 * Binds the views of the fragment_user_name_layout resource, among them an EditText and an
 * ImageView, to typed final fields. inflate creates the tree and passes its root to bind. bind
 * finds each required child by id and stops at the first one absent, throwing with that id's
 * resource name, so a returned binding has every field set. The rootView and rootView_ fields end
 * up as the same layout root.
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

/**
 * All fields are final and are set once by the private constructor, whose only caller is bind.
 */
public final class FragmentUserNameLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final SubmitButton btnNext;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final EditText editBody;

    @NonNull
    public final RelativeLayout phoneInputPart;

    /**
     * The same object as rootView_: the cast root passed to bind, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopNavigationWidget topBar;

    @NonNull
    public final TextView txtBigHit;

    @NonNull
    public final TextView txtLittleHit;

    private FragmentUserNameLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull SubmitButton btnNext, @NonNull ImageView cancelButton,
            @NonNull EditText editBody, @NonNull RelativeLayout phoneInputPart,
            @NonNull ConstraintLayout rootView, @NonNull TopNavigationWidget topBar,
            @NonNull TextView txtBigHit, @NonNull TextView txtLittleHit) {
        this.rootView_ = rootView_;
        this.btnNext = btnNext;
        this.cancelButton = cancelButton;
        this.editBody = editBody;
        this.phoneInputPart = phoneInputPart;
        this.rootView = rootView;
        this.topBar = topBar;
        this.txtBigHit = txtBigHit;
        this.txtLittleHit = txtLittleHit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the inflated root rather than parent,
        // while parent still supplies LayoutParams. Attaching is done by addView instead, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_name_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserNameLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.btn_next;
            // Each lookup infers its return type from the variable. A view that has the id but
            // belongs to a different class throws ClassCastException here rather than taking the
            // missing-id path.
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

            // A cast of the root itself, not a lookup. It sets no id and cannot trigger the
            // missing-view error, only a ClassCastException if the root is another class.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

            id = R.id.txt_little_hit;
            TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
            if (txtLittleHit == null) {
                break missingId;
            }

            return new FragmentUserNameLayoutBinding((ConstraintLayout) rootView, btnNext,
                    cancelButton, editBody, phoneInputPart, rootView_, topBar, txtBigHit,
                    txtLittleHit);
        }
        // Reached only through a break. For example, when txt_big_hit is missing, id still holds
        // R.id.txt_big_hit and the message ends with its resource name, in the form
        // package:id/txt_big_hit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
