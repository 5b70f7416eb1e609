/*
 * Shows theme colors as circles and enlarges the selected one. setSelectPosition stores the
 * selection and redraws the whole list, and tapping a circle goes to onItemClick with type 0.
 */
package com.ixrorel.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.room.bean.ThemeColorBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ThemeColorAdapter extends BaseAdapter<ThemeColorBean, ThemeColorAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first color is shown as selected until setSelectPosition is called.
     */
    private int selectPosition;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_color_layout, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        ThemeColorBean colorBean = getItem(position);
        if (colorBean != null) {
            holder.focusImageView.setBackground(createShape(colorBean.getIconColor()));
        }
        // The selected item is scaled to 1.35 times its size. Every other item is set back to 1.0,
        // because recycled holders may still carry the enlarged scale.
        if (selectPosition == position) {
            holder.itemView.setScaleX(1.35f);
            holder.itemView.setScaleY(1.35f);
        } else {
            holder.itemView.setScaleX(1.0f);
            holder.itemView.setScaleY(1.0f);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageButton focusImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            focusImageView = itemView.findViewById(R.id.theme_color_image);
            focusImageView.setOnClickListener(v -> onItemClick(0, ViewHolder.this, focusImageView));
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change scale.
        notifyDataSetChanged();
    }

    /**
     * 创建图形
     *
     * @param themeColor 颜色
     */
    public static GradientDrawable createShape(String themeColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot parse.
        int color = Color.parseColor(themeColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.OVAL); // 圆形
        return drawable;
    }
}
