/*
 * Concrete data binding for fragment_red_wars_layout that locates eight views in one mapBindings
 * pass and hands them to the abstract parent's constructor. A static id-to-slot table tells
 * mapBindings where to store each child, and the constructor reads the slots back by those same
 * indexes. No variables or observables are bound, so the dirty-flag cycle only records that a
 * rebind was requested and clears it when executeBindings runs.
 */
package com.ixrorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.room.RedResultWidget;
import com.ixrorel.app.widgets.room.RedTopWidget;

public class FragmentRedWarsLayoutBindingImpl extends FragmentRedWarsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is not listed
        // because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_body, 1);
        sViewsWithIds.put(R.id.red_resuylt_widget, 2);
        sViewsWithIds.put(R.id.frame_bottom, 3);
        sViewsWithIds.put(R.id.txt_money, 4);
        sViewsWithIds.put(R.id.txt_now, 5);
        sViewsWithIds.put(R.id.red_top_widget, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentRedWarsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 plus the seven ids above, so a new id needs both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRedWarsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by table index, not in field order: ivClose comes from slot 7 because
        // iv_close was put with 7, and frameBottom comes from slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[7]
            , (RedResultWidget) bindings[2]
            , (RedTopWidget) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Removes the tag that mapBindings used to recognise the root.
        this.constrBody.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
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
        // Ignores its arguments and reports true for every variableId.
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
            // Only resets the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
