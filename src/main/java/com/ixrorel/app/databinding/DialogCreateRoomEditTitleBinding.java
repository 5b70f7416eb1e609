/*
 * Binds the create-room edit-title dialog, rooted at a ConstraintLayout, to five required views:
 * four TextViews and one EditText. Either inflate overload ends in bind, which finds them by id in
 * field order and throws NullPointerException naming the first absent one, so a returned binding
 * never has a null field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class DialogCreateRoomEditTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnCancel and btnOk are declared as TextView, not Button, so any TextView subclass at
     * btn_cancel and btn_ok binds, and callers reach only TextView methods through these fields.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    /**
     * Declared as the platform EditText; a subclass in the layout still binds, but callers see it
     * only as EditText.
     */
    @NonNull
    public final EditText editView;

    @NonNull
    public final TextView tvTextNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Four of the five view parameters are TextViews, so the call in bind must keep the field
     * order; a swap compiles and binds text views to the wrong fields.
     */
    private DialogCreateRoomEditTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull EditText editView,
            @NonNull TextView tvTextNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.editView = editView;
        this.tvTextNum = tvTextNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateRoomEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateRoomEditTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root that bind needs; parent,
        // when non-null, only provides layout params until the addView below.
        View root = inflater.inflate(R.layout.dialog_create_room_edit_title, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateRoomEditTitleBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edit_view;
            EditText editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.tv_text_num;
            TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTextNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCreateRoomEditTitleBinding((ConstraintLayout) rootView, btnCancel,
                    btnOk, editView, tvTextNum, tvTitle);
        }
        // If edit_view is absent, id still holds it after the two button lookups succeed, and the
        // message ends with id/edit_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
