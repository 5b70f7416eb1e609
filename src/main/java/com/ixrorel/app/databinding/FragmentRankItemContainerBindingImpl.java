/*
 * Concrete data binding for fragment_rank_item_container that maps only the root FrameLayout and
 * binds no variables. The dirty-flag field records whether a rebind is pending: construction marks
 * it dirty and requests a rebind, and executeBindings simply clears it because there is nothing to
 * push into the views.
 */
package com.ixrorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRankItemContainerBindingImpl extends FragmentRankItemContainerBinding  {

    /**
     * With both tables null, mapBindings maps no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first, so the binding counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankItemContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is requested, which holds the root FrameLayout read back as bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentRankItemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to recognise this view.
        this.rankItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
