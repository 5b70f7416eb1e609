/*
 * Draws a short row of liker avatars. At most five slots are shown, and when more than five people
 * liked, the fifth slot becomes a "more" icon.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RoomPhraseUserAdapter extends BaseAdapter<UserBean, RoomPhraseUserAdapter.ViewHolder> {

    /**
     * Total number of likers, set through setItemCounts. It starts at 0, which means no "more"
     * icon until it is set.
     */
    private int peopleCount;
    @Override
    public int getItemCount() {
        // Caps the visible slots at five. A list of 8 users shows 5 slots.
        return Math.min(super.getItemCount(), 5);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_phrase_user_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        UserBean userBean = getItem(position);
        if (userBean == null) return;
        // When peopleCount is above 5, position 4 shows the "more" drawable. For example, with 8
        // people the row shows four avatars and then the icon. With 5 or fewer, every slot shows
        // an avatar.
        if(peopleCount > 5){
            //显示更多
            if(position ==4) {
                holder.mImageUserHead.setImage(R.drawable.icon_user_phrase_more);
            }else {
                holder.mImageUserHead.setImage(userBean);
            }
        }else {

            holder.mImageUserHead.setImage(userBean);
        }
    }

    /**
     * Must be called before the rows are bound, because binding reads this value to choose the
     * fifth slot's image.
     */
    public void setItemCounts(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public static class ViewHolder extends  RecyclerView.ViewHolder{

        private final AvatarView mImageUserHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageUserHead = itemView.findViewById(R.id.image_user_head);
        }
    }


}
