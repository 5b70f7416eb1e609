/*
 * Holds typed references to the views of the fragment_welcom_page_layout layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree from that layout and hands it
 * to bind. bind can also be called directly on a tree inflated elsewhere: it finds each required
 * child by id and passes them all to the private constructor. Every field is final and set once,
 * so a binding always reflects the tree it was bound to.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationLayout;

public final class FragmentWelcomPageLayoutBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the one root view for both this and the public rootView field, so
     * both point to the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Button btnNowBind;

    @NonNull
    public final Button btnWbBind;

    @NonNull
    public final RelativeLayout rlHeadBody;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView simpleView;

    @NonNull
    public final TopNavigationLayout topbar;

    @NonNull
    public final TextView txtBigHit;

    @NonNull
    public final TextView txtFrindName;

    @NonNull
    public final TextView txtLittleHit;

    private FragmentWelcomPageLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull Button btnNowBind, @NonNull Button btnWbBind,
            @NonNull RelativeLayout rlHeadBody, @NonNull ConstraintLayout rootView,
            @NonNull AvatarView simpleView, @NonNull TopNavigationLayout topbar,
            @NonNull TextView txtBigHit, @NonNull TextView txtFrindName,
            @NonNull TextView txtLittleHit) {
        this.rootView_ = rootView_;
        this.btnNowBind = btnNowBind;
        this.btnWbBind = btnWbBind;
        this.rlHeadBody = rlHeadBody;
        this.rootView = rootView;
        this.simpleView = simpleView;
        this.topbar = topbar;
        this.txtBigHit = txtBigHit;
        this.txtFrindName = txtFrindName;
        this.txtLittleHit = txtLittleHit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentWelcomPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can derive the root's layout params from it;
        // attachToRoot stays false so that attaching is decided by the next step alone.
        View root = inflater.inflate(R.layout.fragment_welcom_page_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, and the lookups stop at the first miss. For
        // example, if btn_now_bind and btn_wb_bind are found but rl_head_body is not, the break
        // leaves id at R.id.rl_head_body and the exception names that view.
        missingId: {
            id = R.id.btn_now_bind;
            Button btnNowBind = ViewBindings.findChildViewById(rootView, id);
            if (btnNowBind == null) {
                break missingId;
            }

            id = R.id.btn_wb_bind;
            Button btnWbBind = ViewBindings.findChildViewById(rootView, id);
            if (btnWbBind == null) {
                break missingId;
            }

            id = R.id.rl_head_body;
            RelativeLayout rlHeadBody = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadBody == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // but only after the three lookups above have succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.simple_view;
            AvatarView simpleView = ViewBindings.findChildViewById(rootView, id);
            if (simpleView == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopNavigationLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txt_big_hit;
            TextView txtBigHit = ViewBindings.findChildViewById(rootView, id);
            if (txtBigHit == null) {
                break missingId;
            }

            id = R.id.txt_frind_name;
            TextView txtFrindName = ViewBindings.findChildViewById(rootView, id);
            if (txtFrindName == null) {
                break missingId;
            }

            id = R.id.txt_little_hit;
            TextView txtLittleHit = ViewBindings.findChildViewById(rootView, id);
            if (txtLittleHit == null) {
                break missingId;
            }

            // All eight children were found, so every NonNull field is filled; the root goes in
            // twice, once for rootView_ and once, as rootLayout, for rootView.
            return new FragmentWelcomPageLayoutBinding((ConstraintLayout) rootView, btnNowBind,
                    btnWbBind, rlHeadBody, rootLayout, simpleView, topbar, txtBigHit,
                    txtFrindName, txtLittleHit);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
