/*
 * Binds contact rows for an invite list, showing a name, an avatar built from that name, a line
 * with the contact's common count, and either an invite button or a status label. Each
 * ContactsUserBean's status decides whether the button or the label is visible. The button's click
 * goes to BaseAdapter's onItemClick.
 */
package com.ixrorel.app.adapter.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.ContactsUserBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

import java.util.List;

/**
 * 邀请列表
 */
public class InviteListAdapter extends BaseAdapter<ContactsUserBean, InviteListAdapter.InviteListHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_layout, parent, false);
        return new InviteListHolder(v, this);
    }

    @Override
    protected void onBindItemViewHolder(InviteListHolder holder, int viewType, int position, List<Object> payloads) {
        ContactsUserBean data = getItem(position);
        // Any exception while binding, including one from a null item, is swallowed, leaving the
        // row as far as binding got.
        try {
            holder.mTxtName.setText(getName(data));
            holder.mUserHeadView.setImage("null", getName(data));
            // E.g. a common count of 3 displays "3个好友在开谈".
            holder.mTxtDesc.setText(data.getCommonCount() + "个好友在开谈");
            // Statuses 2 and 4 share one label; a value outside 1 to 4 changes nothing, so a
            // recycled row keeps the previous contact's button or label state.
            switch (data.getStatus()) {
                case 1://显示邀请按钮
                    holder.mTxtInviteHit.setVisibility(View.GONE);
                    holder.mBtnInvite.setVisibility(View.VISIBLE);
                    break;
                case 2://待激活
                case 4:
                    holder.mTxtInviteHit.setVisibility(View.VISIBLE);
                    holder.mBtnInvite.setVisibility(View.GONE);
                    holder.mTxtInviteHit.setText("待激活");
                    break;
                case 3://已加入
                    holder.mTxtInviteHit.setVisibility(View.VISIBLE);
                    holder.mBtnInvite.setVisibility(View.GONE);
                    holder.mTxtInviteHit.setText("已加入");
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Single source for both the name text and the avatar's name argument.
     */
    private String getName(ContactsUserBean item) {
        return item.getUserName();
    }

    /**
     * Static holder, so the adapter is passed in explicitly to route the invite button's clicks.
     */
    public static class InviteListHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        private final AvatarView mUserHeadView;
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

        public InviteListHolder(@NonNull View itemView, InviteListAdapter inviteListAdapter) {
            super(itemView);
            mUserHeadView = itemView.findViewById(R.id.surname);
            mTxtName = itemView.findViewById(R.id.txt_tvname);
            mTxtDesc = itemView.findViewById(R.id.txt_tvdetails);
            mBtnInvite = itemView.findViewById(R.id.btn_invite);
            mTxtInviteHit = itemView.findViewById(R.id.txt_invite_hit);
            // Reports first argument 0 with the invite button as the view.
            mBtnInvite.setOnClickListener(v -> inviteListAdapter.onItemClick(0, this, mBtnInvite));

        }
    }
}
