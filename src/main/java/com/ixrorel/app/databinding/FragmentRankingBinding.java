/*
 * Holds typed references to nine child views of an inflated fragment_ranking layout whose root is
 * a ConstraintLayout. inflate creates the tree without attaching it, optionally adds it to the
 * parent by hand, and then passes it to bind. bind resolves each id in turn and either returns a
 * binding that never changes or throws, naming the first absent id. The fields mix library
 * widgets, app widgets and a plain View, and all are resolved in that one pass.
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
import com.ixrorel.app.widgets.room.RoomUserRankingBottomWidget;
import com.google.android.material.appbar.PullLayout;

public final class FragmentRankingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PullLayout appBar;

    @NonNull
    public final RoomUserRankingBottomWidget bottom;

    /**
     * A second ConstraintLayout below the root, distinct from the private rootView field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmptyWidget emptyView;

    /**
     * Typed only as View, so callers must cast it themselves to use any widget-specific methods.
     */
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

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private FragmentRankingBinding(@NonNull ConstraintLayout rootView, @NonNull PullLayout appBar,
            @NonNull RoomUserRankingBottomWidget bottom, @NonNull ConstraintLayout contentLayout,
            @NonNull EmptyWidget emptyView, @NonNull View headerIndex,
            @NonNull LoadingWidget loadingWidget, @NonNull RecyclerView recyclerView,
            @NonNull HeaderRefreshView refreshHeaderView, @NonNull FrameLayout toolbarLayout) {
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
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root for bind; parent is
        // passed only so the root gets its layout params.
        View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
        // Needs a non-null parent here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView for each of the nine ids in order and stops at the first one not
     * found.
     */
    @NonNull
    public static FragmentRankingBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block leaves id set to the failed lookup and skips the
        // constructor.
        missingId: {
            id = R.id.app_bar;
            PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottom;
            RoomUserRankingBottomWidget bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Ids in this layout mix camelCase and snake_case, and each R.id name here follows the
            // id exactly as it is spelled.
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

            // Casts rootView to ConstraintLayout; a root of another type fails here even when all
            // children exist.
            return new FragmentRankingBinding((ConstraintLayout) rootView, appBar, bottom,
                    contentLayout, emptyView, headerIndex, loadingWidget, recyclerView,
                    refreshHeaderView, toolbarLayout);
        }
        // Builds the error text from the resource entry name; with recyclerView absent, for
        // example, id is R.id.recyclerView at the break, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
