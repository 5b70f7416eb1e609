/*
 * Binds the members already added, each with avatar, display name and a delete control. The delete
 * control is hidden on the current user's own row, so only other members' rows offer it. Its click
 * goes to BaseAdapter's onItemClick.
 */
package com.ixrorel.app.adapter.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;

import java.util.List;

/**
 * 当前已添加的成员列表
 */
public class NowAddNoticePersionAdapter extends BaseAdapter<SelectAddNoticeBean, NowAddNoticePersionAdapter.SelectAddNoticeViewHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SelectAddNoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_notice_persion_layout, null), this);
    }

    @Override
    protected void onBindItemViewHolder(SelectAddNoticeViewHolder holder, int viewType, int position, List<Object> payloads) {
        // Any exception while binding is swallowed; a null item or null display id ends binding
        // early.
        try {
            SelectAddNoticeBean data = getItem(position);
            holder.mUserHeadView.setImage(data.getAvatar(),data.getDisplayName());
            holder.mTxtName.setText(data.getDisplayName());
            // Compares the member's display id with the logged-in user's id via equals; the else
            // branch re-shows the icon, since a recycled holder may have hidden it.
            if(data.getDisplayId().equals(CurrentData.user().get().getId())){
                holder.mIvDelete.setVisibility(View.GONE);
            }else{
                holder.mIvDelete.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {

        }
    }

    public static class SelectAddNoticeViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView mUserHeadView;
        private final View mIvDelete;
        private final TextView mTxtName;

        public SelectAddNoticeViewHolder(@NonNull View itemView, NowAddNoticePersionAdapter selectAddNoticePersionAdapter) {
            super(itemView);
            mUserHeadView = itemView.findViewById(R.id.simple_view);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mTxtName = itemView.findViewById(R.id.txt_name);
            // The delete click reports first argument 0 with the icon as the view.
            mIvDelete.setOnClickListener(v -> selectAddNoticePersionAdapter.onItemClick(0, this, v));
        }
    }
}
