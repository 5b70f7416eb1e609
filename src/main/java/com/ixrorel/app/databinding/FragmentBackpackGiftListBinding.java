/*
 * Inflates the fragment_backpack_gift_list layout and keeps typed references to its FrameLayout
 * root, an empty-state widget, a loading widget and a RecyclerView. Both inflate overloads pass
 * through bind, which looks up each child by id in a fixed order. The holder is built only when
 * all three views are found. Fields are final and set once in the private constructor, so callers
 * read them directly for as long as the inflated view lives.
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
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;

public final class FragmentBackpackGiftListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyWidget emptyView;

    @NonNull
    public final LoadingWidget loadWidget;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentBackpackGiftListBinding(@NonNull FrameLayout rootView, @NonNull EmptyWidget emptyView,
            @NonNull LoadingWidget loadWidget, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadWidget = loadWidget;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackpackGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so the root gets default layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; the parent is passed only so the root's
        // layout params come from it, and attaching is done below. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_backpack_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackGiftListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.emptyView;
            EmptyWidget emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loadWidget;
            LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadWidget == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here, and only after every lookup has passed.
            return new FragmentBackpackGiftListBinding((FrameLayout) rootView, emptyView, loadWidget, recyclerView);
        }
        // id still holds the id whose lookup failed. For example, if emptyView is found but
        // loadWidget is not, the message names loadWidget's resource and recyclerView is never
        // searched.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
