/*
 * Shows RoomUserBean items as full-width rows with an avatar and a name, and sends a tap anywhere
 * on a row to onItemClick. Payloads are ignored, so every bind redraws both views.
 */
package com.ixrorel.app.adapter.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.view.SingleClick;

import java.util.List;

public class SearchUserAdapter extends BaseAdapter<RoomUserBean, SearchUserAdapter.Holder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_search_user, parent, false);
        // Forces full width and wrapped height on the row, replacing the params that inflate
        // produced.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(Holder holder, int bindPosition, int position, List<Object> payloads) {
        // The item is read through its UserBean type, which is all this bind needs. This works
        // because RoomUserBean is assignable to UserBean.
        UserBean userBean = getItem(position);
        // A null item returns early, leaving the reused holder's previous avatar and name in
        // place.
        if (userBean == null) {
            return;
        }
        holder.avatarIv.setImage(userBean);
        holder.nameTv.setText(userBean.getDisplayName());
    }

    class Holder extends RecyclerView.ViewHolder {
        private final AvatarView avatarIv;
        private final TextView nameTv;

        public Holder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_avatar_friend);
            nameTv = itemView.findViewById(R.id.tv_name);
            // The whole row is the click target, and Holder.this passes this holder along with the
            // tapped view.
            itemView.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View view) {
                    onItemClick(0, Holder.this, view);
                }
            });
        }
    }

}
