/*
 * Wraps an inflated fragment_perfect_wb_layout view tree and holds typed references to thirteen of
 * its child views plus the root. Callers either use inflate, which inflates the layout, optionally
 * adds it to a parent and then hands it to bind, or call bind directly on an existing root. bind
 * resolves every child id once, in a fixed order, and the resulting object cannot be changed
 * afterwards, so its fields stay valid for as long as the view tree does. A missing child stops
 * construction with an exception naming the first id that was not found.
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
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentPerfectWbLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubmitButton btnNext;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editNick;

    @NonNull
    public final ImageView ivNameCancelButton;

    @NonNull
    public final ImageView ivNickCancelButton;

    @NonNull
    public final LoadingWidget loadWidget;

    @NonNull
    public final RelativeLayout rlHeadBody;

    @NonNull
    public final RelativeLayout rlNameInputPart;

    @NonNull
    public final RelativeLayout rlNickInputPart;

    @NonNull
    public final SimpleDraweeView simpleView;

    @NonNull
    public final TopNavigationWidget toolbar;

    @NonNull
    public final TextView txtHit;

    @NonNull
    public final TextView txtHitTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found and is non-null.
     */
    private FragmentPerfectWbLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SubmitButton btnNext, @NonNull EditText editName, @NonNull EditText editNick,
            @NonNull ImageView ivNameCancelButton, @NonNull ImageView ivNickCancelButton,
            @NonNull LoadingWidget loadWidget, @NonNull RelativeLayout rlHeadBody,
            @NonNull RelativeLayout rlNameInputPart, @NonNull RelativeLayout rlNickInputPart,
            @NonNull SimpleDraweeView simpleView, @NonNull TopNavigationWidget toolbar,
            @NonNull TextView txtHit, @NonNull TextView txtHitTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.editName = editName;
        this.editNick = editNick;
        this.ivNameCancelButton = ivNameCancelButton;
        this.ivNickCancelButton = ivNickCancelButton;
        this.loadWidget = loadWidget;
        this.rlHeadBody = rlHeadBody;
        this.rlNameInputPart = rlNameInputPart;
        this.rlNickInputPart = rlNickInputPart;
        this.simpleView = simpleView;
        this.toolbar = toolbar;
        this.txtHit = txtHit;
        this.txtHitTitle = txtHitTitle;
    }

    /**
     * Returns the root view given to bind, already narrowed to ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentPerfectWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPerfectWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: with true, LayoutInflater would return the
        // parent rather than the layout root, and bind would then search the wrong view. Passing
        // parent still lets the root receive layout params generated by that parent.
        View root = inflater.inflate(R.layout.fragment_perfect_wb_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id, in declaration order, anywhere below rootView, and
     * builds the binding only when all thirteen are present.
     */
    @NonNull
    public static FragmentPerfectWbLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still identifies the view
        // that was missing.
        int id;
        // Labelled block: any break skips the constructor call and falls through to the error path
        // below it.
        missingId: {
            id = R.id.btn_next;
            SubmitButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_nick;
            EditText editNick = ViewBindings.findChildViewById(rootView, id);
            if (editNick == null) {
                break missingId;
            }

            id = R.id.iv_name_cancel_button;
            ImageView ivNameCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (ivNameCancelButton == null) {
                break missingId;
            }

            id = R.id.iv_nick_cancel_button;
            ImageView ivNickCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (ivNickCancelButton == null) {
                break missingId;
            }

            id = R.id.load_widget;
            LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadWidget == null) {
                break missingId;
            }

            id = R.id.rl_head_body;
            RelativeLayout rlHeadBody = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadBody == null) {
                break missingId;
            }

            id = R.id.rl_name_input_part;
            RelativeLayout rlNameInputPart = ViewBindings.findChildViewById(rootView, id);
            if (rlNameInputPart == null) {
                break missingId;
            }

            id = R.id.rl_nick_input_part;
            RelativeLayout rlNickInputPart = ViewBindings.findChildViewById(rootView, id);
            if (rlNickInputPart == null) {
                break missingId;
            }

            id = R.id.simple_view;
            SimpleDraweeView simpleView = ViewBindings.findChildViewById(rootView, id);
            if (simpleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TopNavigationWidget toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_hit;
            TextView txtHit = ViewBindings.findChildViewById(rootView, id);
            if (txtHit == null) {
                break missingId;
            }

            id = R.id.txt_hit_title;
            TextView txtHitTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHitTitle == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all children were found.
            return new FragmentPerfectWbLayoutBinding((ConstraintLayout) rootView, btnNext,
                    editName, editNick, ivNameCancelButton, ivNickCancelButton, loadWidget,
                    rlHeadBody, rlNameInputPart, rlNickInputPart, simpleView, toolbar, txtHit,
                    txtHitTitle);
        }
        // getResourceName turns the int id back into its package:type/entry name; for example, if
        // edit_nick is absent the block breaks with id equal to R.id.edit_nick, and the message
        // ends with that entry name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
