/*
 * Wraps R.layout.activity_guidance_common_layout, whose ConstraintLayout root contains one
 * FrameLayout, frame_body. The inflate overloads create the tree, and bind resolves frame_body by
 * id. If frame_body is absent, bind throws a NullPointerException carrying its resource name, so
 * any binding that is returned holds both views.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;

public final class ActivityGuidanceCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameBody;

    private ActivityGuidanceCommonLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameBody) {
        this.rootView = rootView;
        this.frameBody = frameBody;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuidanceCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuidanceCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, the addView call
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_guidance_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuidanceCommonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can reach the throw is R.id.frame_body.
        missingId: {
            id = R.id.frame_body;
            FrameLayout frameBody = ViewBindings.findChildViewById(rootView, id);
            if (frameBody == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityGuidanceCommonLayoutBinding((ConstraintLayout) rootView, frameBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
