/*
 * Shows invite candidates as compact rows with an avatar, a name and a state badge. The badge is a
 * check for friends who are selected or found in roomServer.dao(), an online mark for other online
 * friends, and hidden for the rest. An item whose id is "-1" is drawn as a fixed entry with its
 * own icon and label and no badge. The adapter holds no selection of its own: it reads each
 * FriendBean's flag and the RoomServer instance taken at construction, and it sends taps to
 * onItemClick.
 */
package com.ixrorel.app.adapter.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;

import java.util.List;

public class InviteJoinRoomAdapter extends BaseAdapter<FriendBean, InviteJoinRoomAdapter.Holder> {
    private final int AVATAR_SIZE;
    private final RoomServer roomServer;
    public InviteJoinRoomAdapter(Context context){
        AVATAR_SIZE = UIUtils.dp2px(context, 30);
        // Fetched once at construction and then queried on every bind of a normal row.
        roomServer = RoomServer.getInstance(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_invite, parent, false);
        // Both dimensions wrap content, so rows take their size from their layout rather than from
        // the list.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(Holder holder, int bindPosition, int position, List<Object> payloads) {
        FriendBean friendBean = getItem(position);
        if(friendBean == null){
            return;
        }
        // Returns early after hiding the badge, so this entry never reaches the avatar and state
        // lookups below.
        if(friendBean.getId().equals("-1")){
            holder.avatarIv.setImage(R.drawable.icon_room_invite_all);
            holder.nameTv.setText("全部");
            // INVISIBLE rather than GONE keeps the badge's space, so this entry lines up with the
            // other rows.
            holder.imageViewState.setVisibility(View.INVISIBLE);
            return;
        }
        holder.avatarIv.setImage(friendBean.getAvatar().getS(),friendBean.getDisplayName());
        holder.nameTv.setText(friendBean.getDisplayName());
        // Set back to visible first because holders are reused. An earlier bind, for the special
        // entry or for an offline friend, may have hidden the badge.
        holder.imageViewState.setVisibility(View.VISIBLE);
        // The check badge comes before online status. A selected friend, or one that
        // roomServer.dao() already contains, gets the check whether online or not, and only the
        // rest are split by isOnline().
        if(friendBean.isSelected() || roomServer.dao().contains(friendBean)){
            holder.imageViewState.setImageResource(R.drawable.icon_room_invite_ok);
        }else  {
            if(friendBean.isOnline()){
                holder.imageViewState.setImageResource(R.drawable.icon_room_invite_online);
            }else {
                holder.imageViewState.setVisibility(View.INVISIBLE);
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder{
        private final AvatarView avatarIv;
        private final TextView nameTv;
        private final ImageView imageViewState;
        public Holder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nameTv = itemView.findViewById(R.id.tv_name);
            imageViewState = itemView.findViewById(R.id.iv_state);

            itemView.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View view) {
                    onItemClick(0,Holder.this,view);
                }
            });
        }
    }

}
