/*
 * Shows a list of HttpServerBean entries as RecyclerView rows, each with the entry's name and a
 * checkbox mirroring its checked flag. BasicAdapter supplies getItem and onItemClick, and the
 * holder reports a tap anywhere on a row through onItemClick.
 */
package com.ixrorel.app.library.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.debug.HttpServerBean;
import com.ixrorel.basic.recycler.BasicAdapter;

import java.util.List;

public class ChangeSeverAdapter extends BasicAdapter<HttpServerBean, ChangeSeverAdapter.ChangeSeverHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters set on the row's root in XML
        // are not applied.
        return new ChangeSeverHolder(View.inflate(parent.getContext(), R.layout.item_change_server, null));
    }

    @Override
    protected void onBindItemViewHolder(ChangeSeverHolder holder, int viewType, int position, List<Object> payloads) {
        holder.name.setText(getItem(position).getName());
        // The checkbox only shows the bean's flag; nothing here writes a toggle back to the bean.
        holder.checkBox.setChecked(getItem(position).isChecked());
    }

    class ChangeSeverHolder extends RecyclerView.ViewHolder {

        TextView name;
        CheckBox checkBox;
        public ChangeSeverHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Always passes 0 as the view type, whatever type the row was created with.
                    onItemClick(0 , ChangeSeverHolder.this , v);
                }
            });
        }
    }


}
