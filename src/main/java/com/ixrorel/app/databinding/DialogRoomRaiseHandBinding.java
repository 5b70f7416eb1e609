/*
 * Binds the raise-hand dialog layout, holding the cancel and OK buttons, an icon, a title and a
 * description. inflate inflates the layout detached, adds it to the given parent if asked, then
 * calls bind. bind looks up the five children by ID under the root. The first missing child aborts
 * with a NullPointerException naming its ID; otherwise bind returns a holder with all references
 * fixed.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.SubmitButton;

/**
 * Each public field stays bound to the same view for the life of the holder. A fresh inflate needs
 * a new holder from bind.
 */
public final class DialogRoomRaiseHandBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final SubmitButton btnOk;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    private DialogRoomRaiseHandBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull SubmitButton btnOk,
            @NonNull AppCompatImageView ivIcon,
            @NonNull TextView tvDes,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivIcon = ivIcon;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomRaiseHandBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
        // container or dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root itself. A given parent only
        // supplies the LayoutParams for it.
        View root = inflater.inflate(R.layout.dialog_room_raise_hand, parent, false);
        // Attaching needs a non-null parent; a null parent here makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomRaiseHandBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        // Because the lookups run in a fixed order, only the first absent view is reported.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            SubmitButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five views exist, and the root must be a ConstraintLayout for
            // this cast to succeed.
            return new DialogRoomRaiseHandBinding((ConstraintLayout) rootView, btnCancel, btnOk,
                    ivIcon, tvDes, tvTitle);
        }
        // getResourceName turns the int ID into the package:id/name form, for example ending in
        // id/tv_des, for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
