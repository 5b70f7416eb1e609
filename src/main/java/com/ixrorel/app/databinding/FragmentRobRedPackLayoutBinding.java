/*
 * Declares the data-binding type for the fragment_rob_red_pack_layout layout: four public view
 * fields and static factories that inflate or bind that layout. Each factory without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one. Those
 * overloads hand the layout id to ViewDataBinding, which builds the binding. The protected
 * constructor, called by FragmentRobRedPackLayoutBindingImpl, sets the final fields once, so they
 * never change afterwards.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;

public abstract class FragmentRobRedPackLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView txtGoHistory;
    @NonNull
    public final TextView txtHit;
    @NonNull
    public final TextView txtTitle;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views must already
     * be found in the inflated tree, because the final fields cannot be assigned later.
     */
    protected FragmentRobRedPackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, TextView txtGoHistory, TextView txtHit, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.txtGoHistory = txtGoHistory;
        this.txtHit = txtHit;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static FragmentRobRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRobRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; the return value is the
        // binding, not a view.
        return ViewDataBinding.<FragmentRobRedPackLayoutBinding>inflateInternal(inflater, R.layout.fragment_rob_red_pack_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRobRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRobRedPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached tree whose root layout params are not resolved
        // against any parent.
        return ViewDataBinding.<FragmentRobRedPackLayoutBinding>inflateInternal(inflater, R.layout.fragment_rob_red_pack_layout, null, false, component);
    }

    public static FragmentRobRedPackLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRobRedPackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind uses the layout id to pick the binding for an already
        // inflated view, so the view passed in must come from fragment_rob_red_pack_layout for the
        // cast to hold.
        return (FragmentRobRedPackLayoutBinding)bind(component, view, R.layout.fragment_rob_red_pack_layout);
    }
}
