/*
 * Binds R.layout.activity_follow_more_user. The inflate overloads create the view tree, and bind
 * resolves its TopNavigationWidget and AppCompatEditText by id, keeping them in final fields
 * beside the ConstraintLayout root. bind returns a binding only when both children are present.
 * Otherwise it throws a NullPointerException that names the missing id.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class ActivityFollowMoreUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TopNavigationWidget searchTopBar;

    @NonNull
    public final AppCompatEditText searchTv;

    private ActivityFollowMoreUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopNavigationWidget searchTopBar, @NonNull AppCompatEditText searchTv) {
        this.rootView = rootView;
        this.searchTopBar = searchTopBar;
        this.searchTv = searchTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowMoreUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given; the parent only supplies layout params.
        // The addView call below does the attaching, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_follow_more_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowMoreUserBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks here with id still set to that
        // view's id. For example, id is R.id.search_tv when only the search bar is found.
        missingId: {
            id = R.id.search_top_bar;
            TopNavigationWidget searchTopBar = ViewBindings.findChildViewById(rootView, id);
            if (searchTopBar == null) {
                break missingId;
            }

            id = R.id.search_tv;
            AppCompatEditText searchTv = ViewBindings.findChildViewById(rootView, id);
            if (searchTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new ActivityFollowMoreUserBinding((ConstraintLayout) rootView, searchTopBar,
                    searchTv);
        }
        // Converts the id left over from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
