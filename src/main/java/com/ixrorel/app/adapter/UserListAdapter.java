/*
 * Fills each row of a user list from a UserStatusBean: avatar, name, signature, online state,
 * level icon and a follow button. onCreateItemViewHolder inflates the row, and ViewHolder finds
 * its views once and passes row taps to the base adapter's onItemClick. onBindItemViewHolder then
 * sets the views for the item at that position. Each optional view gets its visibility set in both
 * branches, so a recycled row does not keep the last item's visibility. The follow button gets a
 * new FollowClick on each bind, sharing the caller's disposable.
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
import com.ixrorel.app.action.FollowCallBack;
import com.ixrorel.app.action.FollowClick;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.basic.view.UIToast;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class UserListAdapter extends BaseAdapter<UserStatusBean, UserListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Shared with every FollowClick made during binding. The adapter only passes it along and
     * never clears or disposes it, so whoever built the adapter owns its lifetime.
     */
    private final CompositeDisposable disposable;

    public UserListAdapter(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_search_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder viewHolder, int itemType, int position, List<Object> payloads) {
        UserStatusBean userStatusBean = getItem(position);
        viewHolder.userHeadIcon.setImage(
                userStatusBean.getAvatar(),
                userStatusBean.getDisplayName()
        );
        viewHolder.userDisplayName.setText(TextUtils.isEmpty(userStatusBean.getDisplayName()) ? "" : userStatusBean.getDisplayName());
        // The signed-in user's own row hides the follow button. The bean's id must be non-null
        // here, because equals is called on it.
        if (userStatusBean.getId().equals(CurrentData.user().get().getId())) {
            viewHolder.userContractBt.setVisibility(View.GONE);
        } else {
            viewHolder.userContractBt.setVisibility(View.VISIBLE);
            // Relation values map to button states: 0 or 2 give the follow prompt with the stroked
            // background, and 1 and 3 give the followed and mutual labels with no background and
            // the faded colour. Any other value sets none of these, so the button keeps the text
            // and style of the item it last showed.
            if (userStatusBean.getFollowRelation().getRelation() == 0
                    || userStatusBean.getFollowRelation().getRelation() == 2) {
                viewHolder.userContractBt.setText("关注");
                viewHolder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_ffb122));
                viewHolder.userContractBt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_ffb122_r22));
            } else if (userStatusBean.getFollowRelation().getRelation() == 1) {
                viewHolder.userContractBt.setText("已关注");
                viewHolder.userContractBt.setBackground(null);
                viewHolder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_121212_30));
            } else if (userStatusBean.getFollowRelation().getRelation() == 3) {
                viewHolder.userContractBt.setText("相互关注");
                viewHolder.userContractBt.setBackground(null);
                viewHolder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_121212_30));
            }
        }

        if (!TextUtils.isEmpty(userStatusBean.getSignature())) {
            viewHolder.userDescTv.setText(userStatusBean.getSignature());
            viewHolder.userDescTv.setVisibility(View.VISIBLE);

        } else {
            viewHolder.userDescTv.setVisibility(View.GONE);
        }
        // With no status object, both status views are hidden. Online shows only the fixed online
        // label. Offline shows the active message in the other view, or hides that view too when
        // the message is empty.
        if (userStatusBean.getUserStatus() != null) {
            if (userStatusBean.getUserStatus().isOnline()) {
                viewHolder.userOnlineTimeBeforeTv.setVisibility(View.GONE);
                viewHolder.userOnlineTimeTv.setText("在线");
                viewHolder.userOnlineTimeTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.userOnlineTimeTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(userStatusBean.getUserStatus().getActiveMessage())) {
                    viewHolder.userOnlineTimeBeforeTv.setVisibility(View.GONE);
                } else {
                    viewHolder.userOnlineTimeBeforeTv.setVisibility(View.VISIBLE);
                    viewHolder.userOnlineTimeBeforeTv.setText(userStatusBean.getUserStatus().getActiveMessage());
                }
            }
        } else {
            viewHolder.userOnlineTimeBeforeTv.setVisibility(View.GONE);
            viewHolder.userOnlineTimeTv.setVisibility(View.GONE);
        }
        // Only a positive level value shows an icon, looked up in the remote config with first
        // argument 2. INVISIBLE rather than GONE keeps the icon's space, so rows with and without
        // a level line up the same.
        if (userStatusBean.getLaveIcon() > 0) {
            viewHolder.userLevelIcon.setImageURI(CurrentData.remoteConfig().getIcon(
                    2,
                    userStatusBean.getLaveIcon()));
            viewHolder.userLevelIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.userLevelIcon.setVisibility(View.INVISIBLE);
        }

        // 关注、取消关注
        viewHolder.userContractBt.setOnClickListener(new FollowClick(
                disposable, userStatusBean, new FollowCallBack() {
            @Override
            public void followSuccess(UserBean bean) {
                // Rebinds the position captured at bind time, so the button is redrawn from the
                // same bean that FollowClick was given.
                notifyItemChanged(position);
            }

            @Override
            public void followError(int reason, String message) {
                // On failure only the message is shown. The row is not rebound, so the button
                // keeps its current state.
                UIToast.show(context, message);
            }
        }));
    }

    /**
     * Non-static, so the constructor can call the outer adapter's onItemClick directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView userHeadIcon;
        private final TextView userDisplayName;
        protected final TextView userDescTv;
        protected final TextView userOnlineTimeTv;
        private final Button userContractBt;
        private final TextView userOnlineTimeBeforeTv;
        private final SimpleDraweeView userLevelIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            userHeadIcon = itemView.findViewById(R.id.user_head_icon);
            userDisplayName = itemView.findViewById(R.id.user_display_name_tv);
            userDescTv = itemView.findViewById(R.id.user_desc_tv);
            userOnlineTimeTv = itemView.findViewById(R.id.user_online_time_tv);
            userContractBt = itemView.findViewById(R.id.user_contract_bt);
            userOnlineTimeBeforeTv = itemView.findViewById(R.id.user_online_time_before_tv);
            userLevelIcon = itemView.findViewById(R.id.icon_user_v);

            // A tap anywhere on the row reports click type 1, passing the avatar view rather than
            // the tapped row as the view argument.
            itemView.setOnClickListener(v -> onItemClick(1, this, userHeadIcon));
        }
    }
}
