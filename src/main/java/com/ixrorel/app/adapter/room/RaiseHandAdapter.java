/*
 * Lists users with an avatar, a name and a level widget, and passes taps on each row's chat button
 * to onItemClick. Every bind redraws all three views and ignores payloads. The row itself gets no
 * click listener, so only the button reacts to a tap.
 */
package com.ixrorel.app.adapter.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.widgets.room.UserLevelWidget;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;

import java.util.List;

public class RaiseHandAdapter extends BaseAdapter<UserBean, RaiseHandAdapter.Holder> {
    private final int AVATAR_SIZE;


    public RaiseHandAdapter(Context context) {
        AVATAR_SIZE = UIUtils.dp2px(context, 30);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_raise_hand, parent, false);
        // Replaces the inflated params so that each row spans the full list width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(Holder holder, int bindPosition, int position, List<Object> payloads) {
        UserBean userBean = getItem(position);
        // A null item leaves the holder showing whatever it was last bound to.
        if (userBean == null) {
            return;
        }
        holder.avatarIv.setImage(userBean);
        holder.nameTv.setText(userBean.getDisplayName());
        holder.userLevel.setData(userBean);
    }

    class Holder extends RecyclerView.ViewHolder {

        private final AvatarView avatarIv;

        private final TextView nameTv;

        private final UserLevelWidget userLevel;

        public Holder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nameTv = itemView.findViewById(R.id.tv_name);
            userLevel = itemView.findViewById(R.id.user_level);

            // The listener is on the chat button inside the row, not on itemView, so a tap
            // elsewhere on the row triggers nothing here. Holder.this passes the holder of the
            // tapped button along.
            itemView.findViewById(R.id.btn_chat).setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View view) {
                    onItemClick(0, Holder.this, view);
                }
            });
        }
    }

}
