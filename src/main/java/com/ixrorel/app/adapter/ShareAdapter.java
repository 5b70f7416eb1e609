/*
 * Binds share options as an icon with a label. Each row's tag is set to the option's type, and the
 * tapped view is passed to onItemClick with type 0.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.ShareFunctionBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.ImageButton;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 功能：分享功能列表适配器
 */
public class ShareAdapter extends BaseAdapter<ShareFunctionBean, ShareAdapter.ShareHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ShareHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        ShareFunctionBean shareFunctionBean = getItem(position);
        if (shareFunctionBean != null) {
            // The tag carries the option type on the row view, so a click handler can tell which
            // option was chosen from the view alone.
            holder.itemView.setTag(shareFunctionBean.getType());
            holder.imageButton.setImageResource(shareFunctionBean.getDrawable());
            holder.textView.setText(shareFunctionBean.getName());
        }
    }

    public class ShareHolder extends RecyclerView.ViewHolder {

        private ImageButton imageButton;
        private TextView textView;

        public ShareHolder(@NonNull View itemView) {
            super(itemView);
            imageButton = itemView.findViewById(R.id.ivb_top);
            textView = itemView.findViewById(R.id.tv_content);
            // v here is the row view itself, which holds the type tag set during binding.
            itemView.setOnClickListener(v -> onItemClick(0, ShareHolder.this, v));
        }

    }
}
