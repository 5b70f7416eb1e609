/*
 * A titled section for the sectioned RecyclerView adapter that shows room users under a header in
 * plain user cells. Rows are bound straight from the list passed in, and the add, remove and clear
 * helpers edit that same list in place. Callers must notify the adapter themselves after a change.
 * Loading, failed and empty states all use empty holders.
 */
package com.ixrorel.app.adapter.room.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.utils.ArrayUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.utils.EmptyViewHolder;

import java.util.List;

public class RoomSection extends Section {

    private final String title;
    /**
     * Kept by reference rather than copied, so the caller's list and this section's edits are the
     * same object.
     */
    private final List<RoomUserBean> list;

    public RoomSection(@NonNull String title, @NonNull List<RoomUserBean> list) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.item_rome_header)
                .itemResourceId(R.layout.item_room_user)
                .build());
        this.title = title;
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The row is bound only when ArrayUtil.isSafe accepts the position; otherwise the holder
        // keeps its previous contents.
        if (ArrayUtil.isSafe(position, list)) {
            viewHolder.setUser(list.get(position), null);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.setTitle(title);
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

    public void add(int position, @NonNull RoomUserBean user) {
        list.add(position, user);
    }

    /**
     * Returns the new item's index, for example 3 when the list held 3 users before the call.
     */
    public int add(@NonNull RoomUserBean user) {
        list.add(user);
        return list.size() - 1;
    }

    public void addAll(@NonNull List<RoomUserBean> users) {
        list.addAll(users);
    }

    public void remove(int index) {
        list.remove(index);
    }

    /**
     * Removes the first element equal by equals() and returns its former index, or -1 when none
     * matches and nothing changes.
     */
    public int remove(@NonNull RoomUserBean userBean) {
        int index = list.indexOf(userBean);
        if (index > -1) {
            list.remove(index);
        }
        return index;
    }

    public void clear() {
        list.clear();
    }

    /**
     * 获取真实的Bean对象
     *
     * @param fromUser 用于比较的对象
     * @return 真实对象
     */
    public RoomUserBean getRealBean(RoomUserBean fromUser) {
        // Matches by equals() and returns the instance stored in the list rather than the
        // argument; it returns null when isSafe rejects the index, as with -1 for no match.
        int index = list.indexOf(fromUser);
        return ArrayUtil.isSafe(index, list) ? list.get(index) : null;
    }

}
