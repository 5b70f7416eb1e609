/*
 * Declares the data-binding type for R.layout.activity_index, exposing one FrameLayout,
 * layoutContainer. It extends ViewDataBinding, and its static factories delegate to that library:
 * inflate calls inflateInternal, and bind calls the inherited bind with the layout id. Each
 * factory passes the default binding component unless the caller supplies one. A concrete subclass
 * fills layoutContainer through the protected constructor.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;

public abstract class ActivityIndexBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * The component, root and local field count are passed unchanged to ViewDataBinding; only the
     * container is kept here.
     */
    protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }

    @NonNull
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is neither attached nor given layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the result is always inflated unattached.
        return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, null, false, component);
    }

    @NonNull
    public static ActivityIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a subclass of ActivityIndexBinding for this
        // layout id.
        return (ActivityIndexBinding)bind(component, view, R.layout.activity_index);
    }
}
