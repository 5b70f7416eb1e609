/*
 * Binds the room online-users dialog layout into one holder with nine named children: a
 * pull-to-refresh header, an app bar, a toolbar frame, the user list, empty and loading states, a
 * bottom widget and a header index view. inflate always inflates detached, then hands the root to
 * bind. bind searches for each child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. The constructor is private, so bind is
 * the only way to get an instance, and every field is set and non-null.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.refresh.HeaderRefreshView;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.widgets.room.RoomUserOnlineBottomWidget;
import com.google.android.material.appbar.PullLayout;

/**
 * Fields are public and final, so callers reach the views directly, for example
 * binding.recyclerView, without repeated lookups.
 */
public final class DialogRoomOnlineUsersBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PullLayout appBar;

    @NonNull
    public final RoomUserOnlineBottomWidget bottom;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmptyWidget emptyView;

    @NonNull
    public final View headerIndex;

    @NonNull
    public final LoadingWidget loadingWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HeaderRefreshView refreshHeaderView;

    @NonNull
    public final FrameLayout toolbarLayout;

    private DialogRoomOnlineUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull PullLayout appBar,
            @NonNull RoomUserOnlineBottomWidget bottom,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EmptyWidget emptyView,
            @NonNull View headerIndex,
            @NonNull LoadingWidget loadingWidget,
            @NonNull RecyclerView recyclerView,
            @NonNull HeaderRefreshView refreshHeaderView,
            @NonNull FrameLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottom = bottom;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.headerIndex = headerIndex;
        this.loadingWidget = loadingWidget;
        this.recyclerView = recyclerView;
        this.refreshHeaderView = refreshHeaderView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, so adding it to a window shows exactly these
        // children.
        return rootView;
    }

    @NonNull
    public static DialogRoomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the root gets no parent LayoutParams and
        // the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomOnlineUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Passing true would return parent instead, and every lookup would then run against the
        // wrong tree. parent still supplies the LayoutParams type for the root.
        View root = inflater.inflate(R.layout.dialog_room_online_users, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomOnlineUsersBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still set to that view's ID. For example, if emptyView is absent, the checks for
        // app_bar, bottom and contentLayout have already passed, and the message names emptyView.
        missingId: {
            id = R.id.app_bar;
            PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottom;
            RoomUserOnlineBottomWidget bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyWidget emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.header_index;
            // header_index is bound as a plain View, so any view type with that ID is accepted.
            View headerIndex = ViewBindings.findChildViewById(rootView, id);
            if (headerIndex == null) {
                break missingId;
            }

            id = R.id.loadingWidget;
            LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadingWidget == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_header_view;
            HeaderRefreshView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeaderView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed. The cast also needs the root itself to be
            // a ConstraintLayout, or it throws ClassCastException.
            return new DialogRoomOnlineUsersBinding((ConstraintLayout) rootView, appBar, bottom,
                    contentLayout, emptyView, headerIndex, loadingWidget, recyclerView,
                    refreshHeaderView, toolbarLayout);
        }
        // Runs only on the failure path and turns the numeric ID into a name such as
        // com.ixrorel.app:id/emptyView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
