/*
 * Binds the magic box rules dialog layout into one holder for the back icon, the probability image
 * and the title. inflate builds the view tree and hands its root to bind, which looks up each
 * child by ID and wraps them with the root. If any child is missing, binding stops with a
 * NullPointerException that names that ID.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Only bind calls the private constructor, and it does so after all three lookups succeed, so
 * every public field is set once and is never null.
 */
public final class DialogRoomMagicBoxRulesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SimpleDraweeView ivProbability;

    @NonNull
    public final TextView tvTitle;

    private DialogRoomMagicBoxRulesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull SimpleDraweeView ivProbability,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivProbability = ivProbability;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMagicBoxRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams
        // until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMagicBoxRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, and not the parent. A given parent still supplies the LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_room_magic_box_rules, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMagicBoxRulesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id holding the first
        // view that was not found. The code after the block turns that ID into a readable name.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivProbability;
            SimpleDraweeView ivProbability = ViewBindings.findChildViewById(rootView, id);
            if (ivProbability == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogRoomMagicBoxRulesBinding((ConstraintLayout) rootView, ivBack,
                    ivProbability, tvTitle);
        }
        // getResourceName gives the full package:id/name form, for example ending in id/ivBack,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
