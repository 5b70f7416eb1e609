/*
 * Adapter for a strip of user avatars, each set from the user's avatar and display name. Clicking
 * an avatar reports type 0 and the holder to onItemClick. A divider view is shown only on the item
 * bound at the last position.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;

import java.util.List;

public class HeadIconAdapter extends BaseAdapter<UserBean, HeadIconAdapter.ViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_icon_layout,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int type, int position, List<Object> payloads) {
        UserBean userBean = getItem(position);
        holder.mHeadIconImage.setImage(userBean.getAvatar(), userBean.getDisplayName());
        // Both branches set the divider because holders are recycled. With 3 items, position 2
        // shows the line and positions 0 and 1 hide it.
        if (position == getItemCount() - 1){
            holder.mLineView.setVisibility(View.VISIBLE);
        }else {
            holder.mLineView.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView mHeadIconImage;
        private final View mLineView;

        public ViewHolder(View view) {
            super(view);
            mHeadIconImage = (AvatarView) view.findViewById(R.id.head_icon_image);
            mLineView = view.findViewById(R.id.line_view);
            mHeadIconImage.setOnClickListener(view1 -> HeadIconAdapter.this.onItemClick(0,ViewHolder.this,mHeadIconImage));
        }
    }
}
