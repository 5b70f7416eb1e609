/*
 * Binds selectable members, showing avatar, display name and a check icon whose selected state
 * mirrors the bean's isCheck flag. Tapping anywhere on a row goes to BaseAdapter's onItemClick.
 * The icon's state is set here only, so it changes only when the row is bound again.
 */
package com.ixrorel.app.adapter.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.AvatarView;

import java.util.List;

/**
 * 可选择添加的成员列表
 */
public class SelectAddNoticePersionAdapter extends BaseAdapter<SelectAddNoticeBean, SelectAddNoticePersionAdapter.SelectAddNoticeViewHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SelectAddNoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_notice_layout, null), this);
    }

    @Override
    protected void onBindItemViewHolder(SelectAddNoticeViewHolder holder, int viewType, int position, List<Object> payloads) {
        // Any exception while binding, such as one from a null item, is swallowed.
        try {
            SelectAddNoticeBean data = getItem(position);
            holder.mUserHeadView.setImage(data.getAvatar(), data.getDisplayName());
            holder.mTxtName.setText(data.getDisplayName());
            // Set on every bind so a recycled row drops a previous member's check.
            holder.mTxtIvCheck.setSelected(data.isCheck());
        } catch (Exception ignored) {

        }
    }

    public static class SelectAddNoticeViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView mUserHeadView;
        private final TextView mTxtName;
        private final ImageView mTxtIvCheck;

        public SelectAddNoticeViewHolder(@NonNull View itemView, SelectAddNoticePersionAdapter selectAddNoticePersionAdapter) {
            super(itemView);
            mUserHeadView = itemView.findViewById(R.id.simple_view);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtIvCheck = itemView.findViewById(R.id.iv_check);
            // The whole row is the click target, reporting first argument 0 with the row view.
            itemView.setOnClickListener(v -> selectAddNoticePersionAdapter.onItemClick(0, this, itemView));

        }
    }
}
