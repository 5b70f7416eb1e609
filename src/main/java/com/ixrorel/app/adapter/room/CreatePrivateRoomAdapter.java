/*
 * Lists friends as rows with an avatar, a name, a level and a check mark, and keeps a separate
 * list of the friends whose selected flag is set. A tap on a row goes to onItemClick.
 * changeSelectFriends reads each friend's selected flag as already set, so the flag must be
 * changed before it is called. Binding with a non-empty payload redraws only the check mark, so a
 * selection change does not reload the avatar.
 */
package com.ixrorel.app.adapter.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;
import com.ixrorel.basic.view.SingleClick;

import java.util.ArrayList;
import java.util.List;

public class CreatePrivateRoomAdapter extends BaseAdapter<FriendBean, CreatePrivateRoomAdapter.Holder> {
    //被选中朋友数据
    private final List<FriendBean> selectFriendsList = new ArrayList<>();

    public CreatePrivateRoomAdapter() {

    }

    /**
     * Returns the live list itself, not a copy, so changes the caller makes to it change the
     * adapter's selection too.
     */
    public List<FriendBean> getSelectFriendsList() {
        return selectFriendsList;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_private_room, parent, false);
        // Replaces the params that inflate built from the parent, so each row fills the list's
        // width and wraps its height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(Holder holder, int bindPosition, int position, List<Object> payloads) {
        FriendBean friendBean = getItem(position);
        if (friendBean == null) {
            return;
        }
        // An empty payload list means a full bind. A bind with payloads, as from notifyItemChanged
        // with a payload, skips avatar, name and level and refreshes only the check mark below.
        if (payloads.isEmpty()) {
            //空集合
            holder.avatarIv.setImage(friendBean);
            holder.nameTv.setText(friendBean.getDisplayName());
            holder.level.setData(friendBean);
        }
        // Runs on every bind so that a reused holder never keeps the previous friend's check
        // state.
        holder.checkbox.setSelected(friendBean.isSelected());
    }

    class Holder extends RecyclerView.ViewHolder {

        private final AvatarView avatarIv;

        private final TextView nameTv;

        private final ImageView checkbox;

        private final UserLevelWidget level;

        public Holder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_avatar_friend);
            nameTv = itemView.findViewById(R.id.tv_name);
            checkbox = itemView.findViewById(R.id.check_view);
            level = itemView.findViewById(R.id.level);
            itemView.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View view) {
                    onItemClick(0, Holder.this, view);
                }
            });
        }
    }

    /**
     * Brings the list in line with friendBean.isSelected(). A selected friend not yet in the list
     * is added, an unselected one in the list is removed, and anything else is left as is, so no
     * friend is added twice. Example: selecting A, then B, gives [A, B], and deselecting A then
     * gives [B]. Membership and removal go through FriendBean's equals.
     */
    public void changeSelectFriends(FriendBean friendBean){
        if (selectFriendsList.size() == 0){
            if (friendBean.isSelected()){
                selectFriendsList.add(friendBean);
            }
        }else {
            if (selectFriendsList.contains(friendBean)){
                if (!friendBean.isSelected()){
                    selectFriendsList.remove(friendBean);
                }
            }else {
                if (friendBean.isSelected()){
                    selectFriendsList.add(friendBean);
                }
            }
        }
    }
}
