/*
 * Adapter for invite search results. Each row shows the avatar and name, and an invite button
 * styled by whether the user is already marked as invited. It then shows the signature when
 * present, either an online label or a status text, and a level badge looked up in the remote
 * config. The button is hidden on the signed-in user's own row. Button clicks report type 0 and
 * avatar clicks type 1 to onItemClick, along with the holder.
 */
package com.ixrorel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class InviteSearchAdapter extends BaseAdapter<SelectAddNoticeBean, InviteSearchAdapter.ViewHolder> {

    private final Context context;
    private final RoomServer roomServer;

    public InviteSearchAdapter(Context context) {
        this.context = context;
        roomServer = RoomServer.getInstance(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int type, int position, List<Object> payloads) {
        SelectAddNoticeBean userBean = getItem(position);
        holder.userHeadIcon.setImage(userBean.getAvatar(), userBean.getDisplayName());
        holder.userDisplayName.setText(!TextUtils.isEmpty(userBean.getDisplayName()) ? userBean.getDisplayName() : "");
        // The result's displayId is compared with the signed-in user's id, and a match hides the
        // button so a user cannot invite themselves. getDisplayId must not be null, or equals
        // throws.
        if (userBean.getDisplayId().equals(CurrentData.user().get().getId())) {
            holder.userContractBt.setVisibility(View.GONE);
        } else {
            holder.userContractBt.setVisibility(View.VISIBLE);
            // An already invited user gets the invited label with no background and muted text.
            // Otherwise the row shows the invite label with the outlined background and matching
            // text color. Text, color and background are set in both branches so a recycled row
            // shows no leftover style.
            if (userBean.isCheck()) {
                holder.userContractBt.setText("已邀请");
                holder.userContractBt.setBackground(null);
                holder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_121212_30));
            } else {
                holder.userContractBt.setText("邀请");
                holder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_ffb122));
                holder.userContractBt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_ffb122_r22));
            }
        }

        // An empty signature hides the line so it takes no space.
        if (!TextUtils.isEmpty(userBean.getSignature())) {
            holder.userDescTv.setText(userBean.getSignature());
            holder.userDescTv.setVisibility(View.VISIBLE);
        } else {
            holder.userDescTv.setVisibility(View.GONE);
        }
        //在线
        if (userBean.isOnline()) {
            holder.userOnlineTimeBeforeTv.setVisibility(View.GONE);
            holder.userOnlineTimeTv.setText("在线");
            holder.userOnlineTimeTv.setVisibility(View.VISIBLE);
        } else {
            holder.userOnlineTimeTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(userBean.getStatus())) {
                holder.userOnlineTimeBeforeTv.setVisibility(View.GONE);
            } else {
                holder.userOnlineTimeBeforeTv.setVisibility(View.VISIBLE);
                holder.userOnlineTimeBeforeTv.setText(userBean.getStatus());
            }

        }
        // The badge is looked up with first argument 2 and the user's level. A level of 0 or below
        // uses INVISIBLE rather than GONE, so the badge keeps its space and the row layout does
        // not shift.
        if (userBean.getLevel() > 0) {
            holder.userLevelIcon.setImageURI(CurrentData.remoteConfig().getIcon(2, userBean.getLevel()));
            holder.userLevelIcon.setVisibility(View.VISIBLE);
        } else {
            holder.userLevelIcon.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView userHeadIcon;
        private final TextView userDisplayName;
        protected final TextView userDescTv;
        protected final TextView userOnlineTimeTv;
        private final Button userContractBt;
        private final TextView userOnlineTimeBeforeTv;
        private final SimpleDraweeView userLevelIcon;

        public ViewHolder(View view) {
            super(view);
            userHeadIcon = view.findViewById(R.id.user_head_icon);
            userDisplayName = view.findViewById(R.id.user_display_name_tv);
            userDescTv = view.findViewById(R.id.user_desc_tv);
            userOnlineTimeTv = view.findViewById(R.id.user_online_time_tv);
            userContractBt = view.findViewById(R.id.user_contract_bt);
            userOnlineTimeBeforeTv = view.findViewById(R.id.user_online_time_before_tv);
            userLevelIcon = view.findViewById(R.id.icon_user_v); // 用户V标签
            // Listeners are attached once per holder: type 0 for the invite button and type 1 for
            // the avatar. Both pass the holder so the receiver can find the result it belongs to.
            userContractBt.setOnClickListener(view1 -> {
                InviteSearchAdapter.this.onItemClick(0, ViewHolder.this, userContractBt);
            });
            userHeadIcon.setOnClickListener(view1 -> {
                InviteSearchAdapter.this.onItemClick(1, ViewHolder.this, userHeadIcon);
            });
        }
    }
}
