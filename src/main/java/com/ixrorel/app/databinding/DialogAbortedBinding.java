/*
 * Binds the aborted-dialog layout, whose root is a FrameLayout, to a holder exposing its one
 * required view, btn_ok; inflate hands the inflated root to bind, which throws
 * NullPointerException naming btn_ok if it is absent.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class DialogAbortedBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The app's own Button class from com.ixrorel.app.library.view, not the platform widget.
     */
    @NonNull
    public final Button btnOk;

    private DialogAbortedBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAbortedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAbortedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_aborted, parent, false);
        // attachToParent true requires a non-null parent; keeping attachToRoot false above makes
        // inflate return the layout root rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAbortedBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast even when
            // btn_ok is present.
            return new DialogAbortedBinding((FrameLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
