/*
 * Binds rows of already-invited users onto the same item_invite_layout the invite list uses, with
 * a fixed description and the button relabelled for reminding. Only the name varies per
 * WaitInvitBean; the avatar gets an empty first argument plus that name. Button clicks go to
 * BaseAdapter's onItemClick.
 */
package com.ixrorel.app.adapter.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.WaitInvitBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

import java.util.List;

/**
 * 已邀请列表
 */
public class WaitInviteListAdapter extends BaseAdapter<WaitInvitBean, WaitInviteListAdapter.InviteListHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_layout, parent, false);
        return new InviteListHolder(v, this);
    }

    @Override
    protected void onBindItemViewHolder(InviteListHolder holder, int viewType, int position, List<Object> payloads) {
        WaitInvitBean data = getItem(position);
        // Exceptions during binding, including one from a null item, are swallowed.
        try {
            holder.mTxtName.setText(data.getUserName());
            holder.mAvatarView.setImage("", data.getUserName());
            // Fixed texts are set on every bind; mTxtInviteHit is never touched here, so it keeps
            // whatever the layout gives it.
            holder.mTxtDesc.setText("已邀请");
            holder.mBtnInvite.setText("提醒");
        } catch (Exception ignored) {

        }
    }


    /**
     * Static holder; the adapter comes in through the constructor to route button clicks.
     */
    public static class InviteListHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        private final AvatarView mAvatarView;
        /**
         * 名称
         */
        private final TextView mTxtName;
        /**
         * 描述
         */
        private final TextView mTxtDesc;
        /**
         * 按钮
         */
        private final Button mBtnInvite;
        /**
         * 提示邀请状态
         */
        private final TextView mTxtInviteHit;

        public InviteListHolder(@NonNull View itemView, WaitInviteListAdapter inviteListAdapter) {
            super(itemView);
            mAvatarView = itemView.findViewById(R.id.surname);
            mTxtName = itemView.findViewById(R.id.txt_tvname);
            mTxtDesc = itemView.findViewById(R.id.txt_tvdetails);
            mBtnInvite = itemView.findViewById(R.id.btn_invite);
            mTxtInviteHit = itemView.findViewById(R.id.txt_invite_hit);
            // Reports first argument 0 with the button as the view, as the invite list does.
            mBtnInvite.setOnClickListener(v -> inviteListAdapter.onItemClick(0, this, mBtnInvite));

        }
    }
}
