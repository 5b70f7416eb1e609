/*
 * Speaker section of the room list, with a header showing the current room's permission type and
 * topic, speaker cells and a footer. Header and footer read the room from RoomServer and skip
 * binding when there is no server or current room. A full item bind applies the praise flag and
 * hands over any praiser queued for that position, then removes it so it shows once. A payload
 * bind only forwards payloads. Like the plain section, it edits the caller's list in place.
 */
package com.ixrorel.app.adapter.room.index;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.utils.ArrayUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.utils.EmptyViewHolder;

import java.util.List;

public class RoomSpeakerSection extends Section {

    private final List<RoomUserBean> list;
    /**
     * Applied on each full bind, so a change takes effect only when rows are rebound.
     */
    private boolean canPraise;

    /**
     * Pending praisers keyed by item position within this section; each entry is consumed by the
     * next full bind of that position.
     */
    private final SparseArray<UserBean> praiseUserList = new SparseArray<>();

    public RoomSpeakerSection(List<RoomUserBean> list) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.item_rome_header_speaker)
                .itemResourceId(R.layout.item_room_user_speaker)
                .footerResourceId(R.layout.item_footer_room_apply_mike)
                .build());
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemSpeakerViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ItemSpeakerViewHolder viewHolder = (ItemSpeakerViewHolder) holder;
        if (ArrayUtil.isSafe(position, list)) {
            viewHolder.setUser(list.get(position), payloads);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSpeakerViewHolder viewHolder = (ItemSpeakerViewHolder) holder;
        if (ArrayUtil.isSafe(position, list)) {
            viewHolder.setUser(list.get(position), null);
            viewHolder.setCanPraise(canPraise);
            // Deleting after showing keeps a later rebind of the same row from replaying the
            // praiser. Entries are keyed by position, so a list change before the bind can attach
            // the praiser to a different user.
            if (praiseUserList.get(position) != null) {
                viewHolder.addPraiseUser(praiseUserList.get(position));
                praiseUserList.delete(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderSpeakerViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterSpeakerViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        RoomServer server = RoomServer.getInstance();
        // Without a server or current room, the header keeps whatever it last showed.
        if (server == null) return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null) return;
        HeaderSpeakerViewHolder viewHolder = (HeaderSpeakerViewHolder) holder;
        // getType is passed as the permissions code that the header maps to its icon, where 1
        // hides the icon.
        viewHolder.setTitle(joinRoomBean.getRoom().getType(), joinRoomBean.getRoom().getTopic());
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        RoomServer server = RoomServer.getInstance();
        if (server == null) return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        // The footer's setData takes no room argument; this check only decides whether the bind
        // runs.
        if (joinRoomBean == null) return;
        FooterSpeakerViewHolder viewHolder = (FooterSpeakerViewHolder) holder;
        viewHolder.setData();
    }

    @Override
    public RecyclerView.ViewHolder getLoadingViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public List<RoomUserBean> list() {
        return list;
    }

    public boolean contains(UserBean user) {
        return list.contains(user);
    }

    public int add(RoomUserBean user) {
        list.add(user);
        return list.size() - 1;
    }

    public void add(int position, @NonNull RoomUserBean user) {
        list.add(position, user);
    }

    public void addAll(@NonNull List<RoomUserBean> users) {
        list.addAll(users);
    }

    /**
     * Returns the removed index, or -1 when the user is not in the list.
     */
    public int remove(RoomUserBean user) {
        int position = list.indexOf(user);
        if (position > -1) {
            list.remove(position);
        }
        return position;
    }

    public void clear() {
        list.clear();
    }

    /**
     * Set this before notifying the adapter so that rebound rows pick up the new flag.
     */
    public void setCanPraise(boolean canPraise) {
        this.canPraise = canPraise;
    }

    /**
     * Overwrites any praiser already queued at the same position.
     */
    public void addPraiseUser(int position, UserBean userBean) {
        praiseUserList.put(position, userBean);
    }
}
