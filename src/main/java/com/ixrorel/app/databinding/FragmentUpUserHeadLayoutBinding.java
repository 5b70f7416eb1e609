/*
 * Binds the views of the fragment_up_user_head_layout resource to typed final fields, so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * view tree and passes its root to bind, or by calling bind on a tree that is already inflated.
 * bind finds each required child by id in a fixed order. It either returns a binding with every
 * field set or throws an exception naming the first id it could not find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable holder: every field is assigned once in the private constructor, and bind is its only
 * caller.
 */
public final class FragmentUpUserHeadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final SubmitButton btnNext;

    @NonNull
    public final ImageView ivHeadHit;

    @NonNull
    public final RelativeLayout rlHeadBody;

    /**
     * This is the same ConstraintLayout object as rootView_, because bind passes the cast root for
     * both. It is not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView simpleView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TopNavigationWidget topBar;

    @NonNull
    public final TextView txtJump;

    @NonNull
    public final TextView txtLittleHit;

    private FragmentUpUserHeadLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull SubmitButton btnNext, @NonNull ImageView ivHeadHit,
            @NonNull RelativeLayout rlHeadBody, @NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView simpleView, @NonNull TextView title,
            @NonNull TopNavigationWidget topBar, @NonNull TextView txtJump,
            @NonNull TextView txtLittleHit) {
        this.rootView_ = rootView_;
        this.btnNext = btnNext;
        this.ivHeadHit = ivHeadHit;
        this.rlHeadBody = rlHeadBody;
        this.rootView = rootView;
        this.simpleView = simpleView;
        this.title = title;
        this.topBar = topBar;
        this.txtJump = txtJump;
        this.txtLittleHit = txtLittleHit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received. When created through inflate, this is the inflated
        // layout root, not any parent it was added to.
        return rootView_;
    }

    @NonNull
    public static FragmentUpUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpUserHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than
        // parent, and bind needs that root. parent is still passed so it can generate matching
        // LayoutParams. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_up_user_head_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpUserHeadLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.btn_next;
            SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_head_hit;
            ImageView ivHeadHit = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadHit == null) {
                break missingId;
            }

            id = R.id.rl_head_body;
            RelativeLayout rlHeadBody = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadBody == null) {
                break missingId;
            }

            // The root is used as is, not looked up. A root of another class throws
            // ClassCastException here, and only after the three lookups above have already
            // succeeded.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.simple_view;
            SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
            if (simpleView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txt_jump;
            TextView txtJump = ViewBindings.findChildViewById(rootView, id);
            if (txtJump == null) {
                break missingId;
            }

            id = R.id.txt_little_hit;
            TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
            if (txtLittleHit == null) {
                break missingId;
            }

            return new FragmentUpUserHeadLayoutBinding((ConstraintLayout) rootView, btnNext,
                    ivHeadHit, rlHeadBody, rootView_, simpleView, title, topBar, txtJump,
                    txtLittleHit);
        }
        // Reached only through a break, while id still names the lookup that failed. For example,
        // if iv_head_hit is absent, the message ends with its resource name in the form
        // package:id/iv_head_hit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
