package com.ixrorel.app.adapter.room.index;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.basic.utils.UIUtils;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    final TextView tvTitle;

    HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    void setTitle(String title) {
        tvTitle.setText(title);

        // Only an exact title match of "内场" gets the tip icon and the tap toast. Other titles get
        // their text set and have any icon and tap from an earlier bind cleared.
        if ("内场".equals(title)) {
            Drawable drawable = ResourcesCompat.getDrawable(tvTitle.getResources(), R.drawable.icon_vip_tips, null);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds. Without setBounds the
                // icon would have empty bounds and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, drawable, null);
                tvTitle.setCompoundDrawablePadding(UIUtils.dp2px(tvTitle.getContext(), 5));
            }
            tvTitle.setOnClickListener(v -> TopToast.grayInfo(v.getContext(), v, "只有嘉宾关注的人才可以进入内场哦"));
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
            tvTitle.setOnClickListener(null);
            tvTitle.setClickable(false);
        }
    }
}
