/*
 * Concrete binding for dialog_room_more. The layout has no variables or expressions, so the class
 * only finds views and keeps the dirty-flag protocol that ViewDataBinding expects. The constructor
 * has mapBindings fill a nine-slot array using sViewsWithIds, passes slots 1 to 8 to the
 * superclass fields, keeps slot 0 as the FlexboxLayout root and then marks the binding dirty. A
 * later executeBindings only clears the flags.
 */
package com.ixrorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.app.R;
import com.ixrorel.app.widgets.controller.more.BeepSwitch;
import com.ixrorel.app.widgets.controller.more.CloseRoomButton;
import com.ixrorel.app.widgets.controller.more.LastSpeakerButton;
import com.ixrorel.app.widgets.controller.more.LiveAnnouncementButton;
import com.ixrorel.app.widgets.controller.more.PrivacyButton;
import com.ixrorel.app.widgets.controller.more.RaiseHandWidget;
import com.ixrorel.app.widgets.controller.more.RoomStyleButton;
import com.ixrorel.app.widgets.controller.more.ShareWidget;
import com.google.android.flexbox.FlexboxLayout;

public class DialogRoomMoreBindingImpl extends DialogRoomMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_share, 1);
        sViewsWithIds.put(R.id.btn_hand, 2);
        sViewsWithIds.put(R.id.btn_announcement, 3);
        sViewsWithIds.put(R.id.btn_edit_room_style, 4);
        sViewsWithIds.put(R.id.btn_public, 5);
        sViewsWithIds.put(R.id.btn_close_beep, 6);
        sViewsWithIds.put(R.id.btn_last_speaker, 7);
        sViewsWithIds.put(R.id.btn_close_room, 8);
    }

    @NonNull
    private final FlexboxLayout flexboxLayout;

    public DialogRoomMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index (8) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRoomMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. Each cast must match the index put
        // above; for example, btn_announcement was mapped to 3, so bindings[3] becomes
        // btnAnnouncement.
        super(bindingComponent, root, 0
            , (LiveAnnouncementButton) bindings[3]
            , (BeepSwitch) bindings[6]
            , (CloseRoomButton) bindings[8]
            , (RoomStyleButton) bindings[4]
            , (RaiseHandWidget) bindings[2]
            , (LastSpeakerButton) bindings[7]
            , (PrivacyButton) bindings[5]
            , (ShareWidget) bindings[1]
            );
        this.flexboxLayout = (FlexboxLayout) bindings[0];
        this.flexboxLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as invalidateAll and executeBindings do, so a flag written by another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables for this layout, so every variableId is accepted and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so clearing the flags is the only work. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
