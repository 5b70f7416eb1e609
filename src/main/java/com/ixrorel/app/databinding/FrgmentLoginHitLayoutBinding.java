/*
 * Binds the six views of frgment_login_hit_layout, a button, three images and two texts, under a
 * ConstraintLayout root. The inflate overloads create that tree and pass it to bind. bind looks up
 * each child by id and builds the immutable binding, or throws naming the first view it could not
 * find.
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

public final class FrgmentLoginHitLayoutBinding implements ViewBinding {
    /**
     * The single root reference; unlike some sibling bindings there is no separate public root
     * field, so getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnToLogin;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivLoginBottom;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView txtHitContent;

    @NonNull
    public final TextView txtTitle;

    private FrgmentLoginHitLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnToLogin, @NonNull ImageView ivCenter,
            @NonNull ImageView ivLoginBottom, @NonNull ImageView ivTop,
            @NonNull TextView txtHitContent, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnToLogin = btnToLogin;
        this.ivCenter = ivCenter;
        this.ivLoginBottom = ivLoginBottom;
        this.ivTop = ivTop;
        this.txtHitContent = txtHitContent;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmentLoginHitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no layout params come from a parent and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmentLoginHitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that only the attachToParent check decides whether the view
        // joins parent.
        View root = inflater.inflate(R.layout.frgment_login_hit_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmentLoginHitLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id naming that view; e.g.
        // if only iv_top is absent, id is R.id.iv_top when the exception is built.
        missingId: {
            id = R.id.btn_to_login;
            Button btnToLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnToLogin == null) {
                break missingId;
            }

            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_login_bottom;
            ImageView ivLoginBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginBottom == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.txt_hit_content;
            TextView txtHitContent = ViewBindings.findChildViewById(rootView, id);
            if (txtHitContent == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast happens only at this point, so a non-ConstraintLayout root throws
            // ClassCastException after all six children were found.
            return new FrgmentLoginHitLayoutBinding((ConstraintLayout) rootView, btnToLogin, ivCenter,
                    ivLoginBottom, ivTop, txtHitContent, txtTitle);
        }
        // Only a break reaches here; the resource name makes the message identify the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
