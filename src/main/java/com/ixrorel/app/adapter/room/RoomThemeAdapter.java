/*
 * Shows theme colour swatches as circles and tracks one selected index. Each bind tints the swatch
 * with the item's icon colour and marks it selected when its position equals selectPosition.
 * getSelect returns the background colour of the selected item instead. Taps go to onItemClick,
 * while setSelectPosition only stores the index and leaves redrawing to the caller.
 */
package com.ixrorel.app.adapter.room;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.room.bean.ThemeColorBean;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RoomThemeAdapter extends BaseAdapter<ThemeColorBean, RoomThemeAdapter.RoomThemeHolder> {

    /**
     * Defaults to 0, so the first swatch shows as selected until setSelectPosition is called.
     */
    private int selectPosition;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_theme, parent, false);
        return new RoomThemeHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RoomThemeHolder holder, int bindPosition, int position, List<Object> payloads) {
        ThemeColorBean themeColorBean = getItem(position);
        // A new hierarchy is built on every bind. The icon colour is laid over the image as a
        // ColorDrawable, and circle rounding crops it round. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(holder.imageViewBg.getResources())
                .setOverlay(new ColorDrawable(Color.parseColor(themeColorBean.getIconColor())))
                .setRoundingParams(RoundingParams.asCircle())
                .build();
        holder.imageViewBg.setHierarchy(hierarchy);
        holder.imageViewSelect.setSelected(position == selectPosition);
    }

    /**
     * Only stores the index. Rows already on screen keep their old mark until they are bound
     * again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Reads getBgColor, not the getIconColor used to draw the swatch, so the value returned can
     * differ from the colour shown. Example: after setSelectPosition(2), this returns item 2's
     * background colour.
     */
    public String getSelect() {
        return getItem(selectPosition).getBgColor();
    }

    class RoomThemeHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageViewBg;
        private ImageView imageViewSelect;

        public RoomThemeHolder(View itemView) {
            super(itemView);
            imageViewBg = itemView.findViewById(R.id.iv_bg);
            imageViewSelect = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(v -> onItemClick(0, RoomThemeHolder.this, v));
        }
    }

}
