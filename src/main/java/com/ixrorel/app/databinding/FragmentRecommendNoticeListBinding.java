/*
 * Gives typed access to the root FrameLayout of fragment_recommend_notice_list and three of its
 * children: a pull layout, an animation-clearing frame used as the empty view, and a RecyclerView.
 * inflate builds the tree unattached, adds it to the parent only on request, and passes it to
 * bind. bind looks up the three ids in order and throws with the resource name of the first one it
 * cannot find.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.google.android.material.appbar.PullLayout;

public final class FragmentRecommendNoticeListBinding implements ViewBinding {

    /**
     * Here the root is a FrameLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PullLayout appBar;

    @NonNull
    public final AutoClearAnimationFrameLayout noticeListEmptyView;

    @NonNull
    public final RecyclerView noticeListView;

    private FragmentRecommendNoticeListBinding(@NonNull FrameLayout rootView,
            @NonNull PullLayout appBar,
            @NonNull AutoClearAnimationFrameLayout noticeListEmptyView,
            @NonNull RecyclerView noticeListView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.noticeListEmptyView = noticeListEmptyView;
        this.noticeListView = noticeListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendNoticeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root, while parent
        // only supplies layout params; if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_recommend_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only when all three children are found below rootView; otherwise control drops out
     * of the labelled block to the exception.
     */
    @NonNull
    public static FragmentRecommendNoticeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            PullLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.notice_list_empty_view;
            AutoClearAnimationFrameLayout noticeListEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (noticeListEmptyView == null) {
                break missingId;
            }

            id = R.id.notice_list_view;
            RecyclerView noticeListView = ViewBindings.findChildViewById(rootView, id);
            if (noticeListView == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new FragmentRecommendNoticeListBinding((FrameLayout) rootView, appBar,
                    noticeListEmptyView, noticeListView);
        }
        // For instance, if notice_list_view is absent, id still holds R.id.notice_list_view, and
        // its entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
