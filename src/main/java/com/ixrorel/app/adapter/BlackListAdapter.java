/*
 * Adapter for the list of blocked users. Each row shows the avatar, which is also given the
 * display name, then the name, then the signature when it is present. Clicks go to the adapter's
 * onItemClick with a type code: 0 for the row's button and 1 for the avatar. Both pass the holder,
 * so one listener can tell the action and the item apart.
 */
package com.ixrorel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

import java.util.List;

public class BlackListAdapter extends BaseAdapter<UserBean, BlackListAdapter.ViewHolder> {

    private final Context context;

    public BlackListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blacklist_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int type, int position, List<Object> payloads) {
        UserBean userBean = getItem(position);
        holder.userHeadIcon.setImage(userBean.getAvatar(), userBean.getDisplayName());
        // A null or empty name becomes an empty string, so a recycled row never keeps the previous
        // user's name.
        holder.userDisplayName.setText(!TextUtils.isEmpty(userBean.getDisplayName()) ? userBean.getDisplayName() : "");
        // An empty signature hides the line instead of leaving it blank, so it takes no space.
        // Both branches set visibility because a recycled row may carry the other state.
        if (!TextUtils.isEmpty(userBean.getSignature())) {
            holder.userDescTv.setText(userBean.getSignature());
            holder.userDescTv.setVisibility(View.VISIBLE);
        } else {
            holder.userDescTv.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView userHeadIcon;
        private final TextView userDisplayName;
        private final TextView userDescTv;
        private final Button userContractBt;

        /**
         * Listeners are attached once when the holder is created, not on each bind. They pass the
         * holder rather than a position captured at bind time.
         */
        public ViewHolder(View view) {
            super(view);
            userHeadIcon = (AvatarView) view.findViewById(R.id.user_head_icon);
            userDisplayName = (TextView) view.findViewById(R.id.user_display_name_tv);
            userDescTv = (TextView) view.findViewById(R.id.user_desc_tv);
            userContractBt = (Button) view.findViewById(R.id.user_contract_bt);
            userContractBt.setOnClickListener(view1 -> {
                BlackListAdapter.this.onItemClick(0, ViewHolder.this, userContractBt);
            });
            userHeadIcon.setOnClickListener(view1 -> {
                BlackListAdapter.this.onItemClick(1, ViewHolder.this, userHeadIcon);
            });
        }
    }
}
