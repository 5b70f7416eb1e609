/*
 * Adapter that lists notices, each row showing the notice time formatted with the pattern HH:mm
 * and the notice name. Every holder attaches one click listener to its whole row. That listener
 * reports type 0, the holder and the clicked view to the adapter's onItemClick.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.basic.utils.TimeUtils;

import java.util.List;

public class AdvanceAdapter extends BaseAdapter<NoticeBean, AdvanceAdapter.AdvanceViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes of the root in the XML are not applied, so
        // the RecyclerView gives the row its default layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advance_head_layout, null);
        AdvanceViewHolder advanceViewHolder = new AdvanceViewHolder(view,this);
        return advanceViewHolder;
    }

    @Override
    protected void onBindItemViewHolder(AdvanceViewHolder holder, int type, int position, List<Object> payloads) {
        NoticeBean noticeBean = getItem(position);
        holder.mTxtTime.setText(TimeUtils.format(noticeBean.getNoticeTime(), "HH:mm"));
        holder.mTxtContent.setText(noticeBean.getName());
    }

    public static class AdvanceViewHolder extends RecyclerView.ViewHolder {

        private TextView mTxtTime;
        private TextView mTxtContent;

        public AdvanceViewHolder(View itemView, AdvanceAdapter adapter) {
            super(itemView);

            mTxtTime = itemView.findViewById(R.id.txt_time);
            mTxtContent = itemView.findViewById(R.id.txt_content);
            // The listener is set once per holder and passes the holder itself, so the receiver
            // finds the item from the holder rather than from a captured position.
            itemView.setOnClickListener(v -> adapter.onItemClick(0, this, v));
        }
    }
}
