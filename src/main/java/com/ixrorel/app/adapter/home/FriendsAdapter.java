/*
 * Binds friend rows for a home list, each showing avatar, display name, a status line, an optional
 * icon, a level widget and an online tag. A Holder looks up the row's child views once when the
 * row is inflated. onBindItemViewHolder then fills them from the FriendBean at that position. Each
 * bind resets text, visibility and alpha, because a holder is recycled across friends. Clicks on
 * the avatar and on the chat button both go to BaseAdapter's onItemClick with the same first
 * argument.
 */
package com.ixrorel.app.adapter.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;
import com.ixrorel.basic.view.SingleClick;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 首页好友列表适配器
 */
public class FriendsAdapter extends BaseAdapter<FriendBean, FriendsAdapter.Holder> {


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; attachToRoot is false because RecyclerView adds
        // the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_friends, parent, false);
        // Each row fills the list width and takes its height from its content, replacing the
        // params from inflation.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(v);
    }

    @Override
    protected void onBindItemViewHolder(Holder holder, int viewType, int position, List<Object> payloads) {
        // A null item skips binding entirely, so the holder keeps its previous contents.
        FriendBean friend = getItem(position);
        if (friend == null) {
            return;
        }

        holder.avatarIv.setImage(friend);
        holder.nameTv.setText(friend.getDisplayName());
        // A non-empty status takes precedence and is shown as-is; otherwise the line falls back to
        // an online or offline label chosen by isOnline.
        if (!TextUtils.isEmpty(friend.getStatus())) {
            holder.statusTv.setText(friend.getStatus());
        } else if (friend.isOnline()) {
            holder.statusTv.setText("在线");
        } else {
            holder.statusTv.setText("离线");
        }
        // Only a positive value picks an icon; INVISIBLE rather than GONE keeps the icon's space
        // in the layout.
        if (friend.getLaveIcon() > 0) {
            holder.iconIv.setImageURI(CurrentData.remoteConfig().getIcon(2, friend.getLaveIcon()));
            holder.iconIv.setVisibility(View.VISIBLE);
        } else {
            holder.iconIv.setVisibility(View.INVISIBLE);
        }

        // Offline friends are dimmed to half opacity; both branches set every alpha so a recycled
        // holder never keeps another friend's dimming.
        if (friend.isOnline()) {
            holder.onlineTag.setVisibility(View.VISIBLE);
            holder.avatarIv.setAlpha(1);
            holder.nameTv.setAlpha(1);
            holder.statusTv.setAlpha(1);
            holder.iconIv.setAlpha(1);
            holder.userLevel.setAlpha(1);
        } else {
            holder.onlineTag.setVisibility(View.GONE);
            holder.avatarIv.setAlpha(0.5f);
            holder.nameTv.setAlpha(0.5f);
            holder.statusTv.setAlpha(0.5f);
            holder.iconIv.setAlpha(0.5f);
            holder.userLevel.setAlpha(0.5f);
        }
        holder.userLevel.setData(friend);
    }

    /**
     * Inner (non-static), so its click listeners can call the adapter's onItemClick directly.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final AvatarView avatarIv;
        private final TextView nameTv;
        private final View onlineTag;
        private final TextView statusTv;
        private final SimpleDraweeView iconIv;
        private final UserLevelWidget userLevel;

        public Holder(View view) {
            super(view);
            avatarIv = view.findViewById(R.id.iv_avatar);
            nameTv = view.findViewById(R.id.tv_name);
            onlineTag = view.findViewById(R.id.tag_online);
            statusTv = view.findViewById(R.id.tv_status);
            iconIv = view.findViewById(R.id.icon_user_v);
            // The avatar and the chat button both report 0 as the first argument, so a listener
            // tells them apart only by the clicked view.
            avatarIv.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View v) {
                    onItemClick(0, Holder.this, v);
                }
            });
            userLevel = view.findViewById(R.id.user_level);
            // 聊天按钮点击
            View chatBtn = view.findViewById(R.id.btn_chat);
            chatBtn.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View v) {
                    onItemClick(0, Holder.this, v);
                }
            });
        }
    }

}
