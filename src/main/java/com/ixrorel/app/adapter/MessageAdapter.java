/*
 * Adapter for message notifications. Each row shows the author's avatar and level badge, the
 * author's name and how long ago the message was created. It also shows an event line made of the
 * title plus the quoted content text when that text is non-empty. Binding first resets every
 * field, then fills them in order inside a try block. Row clicks report type 0 and avatar clicks
 * type 1 to onItemClick.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.MessageBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.basic.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean, MessageAdapter.MessageViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, null);
        return new MessageViewHolder(view, this);
    }

    @Override
    protected void onBindItemViewHolder(MessageViewHolder holder, int type, int position, List<Object> payloads) {

        // An exception anywhere in binding, such as a message without author or content, is
        // caught. The list does not crash, and fields not reached before the failure stay blank.
        holder.mSimpleView.setVisibility(View.INVISIBLE);
        // Clearing happens before the try because holders are recycled. Without it, a bind that
        // fails early would still show the previous message's name, time or event.
        holder.mTxtName.setText("");
        holder.mTxtTime.setText("");
        holder.mTxtEvent.setText("");
        holder.mSimplV.setVisibility(View.INVISIBLE);
        try {
            //获取当前数据
            MessageBean messageBean = getItem(position);
            //头像
            holder.mSimpleView.setImage(messageBean.getAuthor().getAvatar(), messageBean.getAuthor().getDisplayName());
            // The avatar becomes visible only after setImage returns. A message whose author is
            // missing throws before this line, so its avatar stays hidden.
            holder.mSimpleView.setVisibility(View.VISIBLE);
            //名称
            holder.mTxtName.setText(messageBean.getAuthor().getDisplayName());
            //时间
            holder.mTxtTime.setText(TimeUtils.dateAgo(messageBean.getCreateTime()));

            if (!StringUtils.isEmpty(messageBean.getContent().getContentTextBean().getText())) {
                // A title Liked with text Nice gives the string Liked"Nice": the text comes
                // straight after the title, wrapped in double quotes with no space. A content
                // object without text data throws here, and the catch leaves the event line empty.
                holder.mTxtEvent.setText(messageBean.getTitle() + "\"" + messageBean.getContent().getContentTextBean().getText() + "\"");
            } else {
                holder.mTxtEvent.setText(messageBean.getTitle());
            }
            // A level of 0 or below uses INVISIBLE, so the badge keeps its space and the name does
            // not shift.
            if (messageBean.getAuthor().getLevel() > 0) {
                holder.mSimplV.setImageURI(CurrentData.remoteConfig().getIcon(2, messageBean.getAuthor().getLevel()));
                holder.mSimplV.setVisibility(View.VISIBLE);
            } else {
                holder.mSimplV.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }

    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView mSimplV;
        private final AvatarView mSimpleView;
        private final TextView mTxtName;
        private final TextView mTxtEvent;
        private final TextView mTxtTime;

        public MessageViewHolder(View itemView, MessageAdapter messageAdapter) {
            super(itemView);
            mSimplV = itemView.findViewById(R.id.sim_v);
            mSimpleView = itemView.findViewById(R.id.simple_view);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtEvent = itemView.findViewById(R.id.txt_event);
            mTxtTime = itemView.findViewById(R.id.txt_time);
            // The row reports type 0 with the row view. The avatar reports type 1 with itself, and
            // because it has its own listener, its clicks do not also fire the row's listener.
            itemView.setOnClickListener(v -> messageAdapter.onItemClick(0, this, v));
            mSimpleView.setOnClickListener(v -> messageAdapter.onItemClick(1, this, mSimpleView));
        }
    }
}
