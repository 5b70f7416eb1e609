/*
 * Holds typed references to the views of the feedback layout: a ConstraintLayout root with two
 * Buttons, two EditTexts, a SimpleDraweeView, an ImageView and a TopNavigationWidget. Both inflate
 * overloads build the tree from R.layout.activity_feedback and pass its root to bind. bind looks
 * up each of the seven children by id, in field order. It constructs the binding only when every
 * child is found, and otherwise throws with the resource name of the first missing id. All fields
 * are final and are set once by the private constructor.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 意见反馈
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btReport;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final SimpleDraweeView ivResult;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TopNavigationWidget titleView;

    /**
     * Private, so every instance comes from bind with all seven views already resolved.
     */
    private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btReport,
            @NonNull Button btnSave, @NonNull EditText etContact, @NonNull EditText etContent,
            @NonNull SimpleDraweeView ivResult, @NonNull ImageView ivSelect,
            @NonNull TopNavigationWidget titleView) {
        this.rootView = rootView;
        this.btReport = btReport;
        this.btnSave = btnSave;
        this.etContact = etContact;
        this.etContent = etContent;
        this.ivResult = ivResult;
        this.ivSelect = ivSelect;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is done separately below, which means bind always receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labelled block and skips the return. For example, if
        // bt_report exists but btn_save does not, id is R.id.btn_save when control reaches the
        // throw, and the later lookups never run.
        missingId: {
            id = R.id.bt_report;
            Button btReport = ViewBindings.findChildViewById(rootView, id);
            if (btReport == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_result;
            SimpleDraweeView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.title_view;
            TopNavigationWidget titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btReport, btnSave,
                    etContact, etContent, ivResult, ivSelect, titleView);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
