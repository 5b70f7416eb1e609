/*
 * Gives typed access to R.layout.activity_following: a ConstraintLayout root containing an
 * AutoClearAnimationFrameLayout, a TopNavigationWidget, a RecyclerView, a RefreshLayout and a
 * HeaderRefreshHolder. The inflate overloads build the tree and hand its root to bind. bind
 * resolves the five children by id in declaration order and returns a binding only when every one
 * is present. The first absent child causes a NullPointerException that carries its resource name.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.refresh.RefreshLayout;

public final class ActivityFollowingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoClearAnimationFrameLayout emptyView;

    @NonNull
    public final TopNavigationWidget followingTopBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RefreshLayout refresh;

    @NonNull
    public final HeaderRefreshHolder refreshHeaderView;

    /**
     * Private, so instances exist only after bind has found every required view.
     */
    private ActivityFollowingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoClearAnimationFrameLayout emptyView,
            @NonNull TopNavigationWidget followingTopBar, @NonNull RecyclerView listView,
            @NonNull RefreshLayout refresh, @NonNull HeaderRefreshHolder refreshHeaderView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.followingTopBar = followingTopBar;
        this.listView = listView;
        this.refresh = refresh;
        this.refreshHeaderView = refreshHeaderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with the parent used only for layout params. The addView call
        // below attaches the root and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowingBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, which is the one reported if the lookup fails.
        int id;
        // Each null result breaks out of this block, past the return. For example, when refresh is
        // missing, id equals R.id.refresh at the throw, and refresh_header_view is never looked
        // up.
        missingId: {
            id = R.id.empty_view;
            AutoClearAnimationFrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.following_top_bar;
            TopNavigationWidget followingTopBar = ViewBindings.findChildViewById(rootView, id);
            if (followingTopBar == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refresh;
            RefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.refresh_header_view;
            // Looked up from rootView like the others, so it is found at any depth under the root.
            HeaderRefreshHolder refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeaderView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityFollowingBinding((ConstraintLayout) rootView, emptyView,
                    followingTopBar, listView, refresh, refreshHeaderView);
        }
        // Reports the missing view by its full resource name rather than by its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
