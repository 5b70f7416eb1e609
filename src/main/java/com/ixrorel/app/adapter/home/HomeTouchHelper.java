/*
 * Lets rows be swiped right to remove them, except the row at adapter position 0, which can
 * neither move nor be removed. While a swipe is in progress the row fades with distance. A
 * completed swipe hands its position to the ItemTouchMoveListener. Long-press dragging and
 * reordering are off.
 */
package com.ixrorel.app.adapter.home;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.UIUtils;

public class HomeTouchHelper extends ItemTouchHelper.Callback {

    private final float WIDTH;

    private ItemTouchMoveListener moveListener;

    public HomeTouchHelper(Context context, ItemTouchMoveListener listener) {
        // Fade reference distance is screen width minus 60dp; e.g. a 1080px screen at density 3
        // gives 1080 - 180 = 900px.
        WIDTH = DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context, 60);
        moveListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags make position 0 unswipeable; every other row may swipe right only.
        if (viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Repeats the position-0 guard; the listener's boolean result is ignored.
        if (position == 0) {
            return;
        }
        moveListener.onItemRemove(position);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 重置alpha值
        viewHolder.itemView.setAlpha(1.0f);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Returns before super for position 0, so no swipe offset is drawn for it.
        if (viewHolder.getAdapterPosition() == 0) {
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with distance: with WIDTH 900, dX 450 gives (900 - 450) / 900 =
            // 0.5.
            viewHolder.itemView.setAlpha((WIDTH - Math.abs(dX)) / WIDTH);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
