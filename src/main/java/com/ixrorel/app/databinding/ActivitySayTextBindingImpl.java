/*
 * Binds a layout of a ScrollView root, an edit field and a button to ActivitySayTextBinding's
 * fields through the data-binding runtime. The public constructor maps the views into a three-slot
 * array for the superclass. mDirtyFlags then marks a pending rebind; with no variables or
 * expressions, running the bindings only clears the flags.
 */
package com.ixrorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;

public class ActivitySayTextBindingImpl extends ActivitySayTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the ScrollView root, edit_input goes to slot 1 and
        // btn_ok to slot 2, which is why mapBindings below is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_input, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }

    public ActivitySayTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySayTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (ScrollView) bindings[0]
            );
        this.layoutBackground.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1, so the first rebind is scheduled and
        // hasPendingBindings reports true until it runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock that invalidateAll uses; after this,
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
