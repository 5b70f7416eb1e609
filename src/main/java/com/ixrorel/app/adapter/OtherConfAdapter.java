/*
 * Shows a list of configuration entry names styled as one grouped card. Each row's background
 * depends on where the row sits in the list, and a tap on the row goes to onItemClick with type 0.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.UserConfBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.ClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OtherConfAdapter extends BaseAdapter<UserConfBean.StaticItemsBean, OtherConfAdapter.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_conf_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int viewType, int position, @NotNull List payloads) {
        UserConfBean.StaticItemsBean staticItemsBean = this.getItem(position);
        holder.mConfNameTv.setText(staticItemsBean.getName());
        // The divider is reset to visible on every bind because recycled holders may have hidden
        // it.
        holder.bottomLine.setVisibility(View.VISIBLE);
        // The first row gets rounded top corners, the last row gets rounded bottom corners and no
        // divider, and middle rows get a flat color. For three items, positions 0, 1 and 2 take
        // those three looks in order. With a single item, the first branch wins, so it gets the
        // top shape and keeps its divider.
        if (position == 0) {
            holder.itemRl.setBackgroundResource(R.drawable.shape_color_121212_a6_r10_r10_r0_r0);
        } else if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.itemRl.setBackgroundResource(R.drawable.shape_color_121212_a6_r0_r0_r10_r10);
        } else {
            holder.itemRl.setBackgroundResource(R.color.color_121212_06);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mConfNameTv;
        private final RelativeLayout itemRl;
        private final View bottomLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mConfNameTv = itemView.findViewById(R.id.conf_name_tv);
            itemRl = itemView.findViewById(R.id.item_rl);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            // The click goes through ClickListener rather than a plain lambda.
            itemRl.setOnClickListener(new ClickListener(v -> onItemClick(0, this, itemRl)));
        }
    }
}
