/*
 * Concrete data binding for fragment_home that exposes the layout's views but binds no variables
 * or expressions. mapBindings walks the root view once and fills a ten-slot array, using the
 * id-to-index table built in the static block. The private constructor then casts each slot into
 * the base class fields. After that, the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears the flag.
 */
package com.ixrorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, which mapBindings fills itself. That is why the nine
        // ids here take indexes 1 through 9 and the array size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.refresh_header_view, 3);
        sViewsWithIds.put(R.id.header_index, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.widget_loading, 7);
        sViewsWithIds.put(R.id.btn_create_room, 8);
        sViewsWithIds.put(R.id.btn_friends, 9);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are bound. bindings[0] is the
        // root view and becomes layoutRoot.
        super(bindingComponent, root, 0
            , (com.ixrorel.app.library.view.CenterButton) bindings[8]
            , (com.ixrorel.app.library.view.ImageButton) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.ixrorel.app.widgets.index.HomeRootLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.PullLayout) bindings[1]
            , (com.ixrorel.app.library.refresh.HeaderRefreshView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixrorel.app.library.widgets.LoadingWidget) bindings[7]
            );
        // The views have already been mapped, so the root's tag is cleared. setRootTag then stores
        // this binding on the root so the library can get it back from the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point.
        // invalidateAll narrows it to 0x1 and schedules a rebind.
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
        // This layout has no variables, so true is returned for any id and nothing is stored.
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
            // There are no expressions to evaluate, so a pass only resets the flag, which makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
