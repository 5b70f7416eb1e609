/*
 * Lists rooms with their title, active message and total dig count, plus a horizontal strip of the
 * users who liked them. Each strip gets its own RoomPhraseUserAdapter, which receives the people
 * count so it can cap the avatars it shows. A tap anywhere on a row goes to onItemClick with type
 * 0.
 */
package com.ixrorel.app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.room.bean.RoomPhraseBean;
import com.ixrorel.basic.recycler.LinearLayoutManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

public class RoomListPhraseAdapter extends BaseAdapter<RoomPhraseBean, RoomListPhraseAdapter.ViewHolder> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_list_phrase_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        RoomPhraseBean roomPhraseBean = getItem(position);
        // Rows with no item are left as they are.
        if (roomPhraseBean == null) return;
        holder.mTvRoomTitle.setText(roomPhraseBean.getRoomName());
        holder.mTvRoomTime.setText(roomPhraseBean.getActiveMessage());
        holder.mTvPhraseNum.setText(String.valueOf(roomPhraseBean.getDigCount()));
        if (roomPhraseBean.getUserBeans() != null) {
            // Shows the people count as "N people liked you". Locale.CHINA fixes how the number is
            // formatted.
            holder.mTvPhraseUserNum.setText(String.format(Locale.CHINA, "%d人为你点赞", roomPhraseBean.getPeopleCount()));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.mListRoomUser.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.mListRoomUser.setLayoutManager(linearLayoutManager);

            // A new inner adapter is made per bind so each room's strip holds only its own users.
            // setItemCounts runs before notifyDataSetChanged so the first draw already knows
            // whether to show the "more" icon.
            RoomPhraseUserAdapter roomPhraseUserAdapter = new RoomPhraseUserAdapter();
            holder.mListRoomUser.setAdapter(roomPhraseUserAdapter);
            roomPhraseUserAdapter.addAll(roomPhraseBean.getUserBeans());
            roomPhraseUserAdapter.setItemCounts(roomPhraseBean.getPeopleCount());
            roomPhraseUserAdapter.notifyDataSetChanged();
        } else {
            // With no user list, the count text is cleared and the strip is detached, so a
            // recycled row shows nothing from a previous room.
            holder.mTvPhraseUserNum.setText("");
            holder.mListRoomUser.setAdapter(null);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvRoomTitle;
        private final TextView mTvRoomTime;
        private final RecyclerView mListRoomUser;
        private final TextView mTvPhraseUserNum;
        private final TextView mTvPhraseNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvRoomTitle = itemView.findViewById(R.id.tv_room_title);
            mTvRoomTime = itemView.findViewById(R.id.tv_room_time);
            mListRoomUser = itemView.findViewById(R.id.list_room_user);
            mTvPhraseUserNum = itemView.findViewById(R.id.tv_phrase_user_num);
            mTvPhraseNum = itemView.findViewById(R.id.tv_phrase_num);
            itemView.setOnClickListener(v -> onItemClick(0, this, itemView));
        }
    }
}
