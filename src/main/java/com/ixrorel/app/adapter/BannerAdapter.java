/*
 * Banner adapter that fills each page with an ad image. The inflated view is itself the image
 * view, its URI comes from the ad image's getO value, and a click reports type 0, the view and the
 * bound position to onItemClickListener. The item count follows the data size.
 */
package com.ixrorel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.AdBean;
import com.ixrorel.basic.recycler.DataAdapter;
import com.ixrorel.basic.view.SingleClick;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerAdapter extends DataAdapter<AdBean, BannerAdapter.ViewHolder> {

    /**
     * Defaults to the banner widget layout, and the second constructor replaces it. Any layout
     * used must have a SimpleDraweeView as its root, because ViewHolder casts itemView to one.
     */
    private int layoutId = R.layout.widget_banner;

    public BannerAdapter() {
    }

    public BannerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An item with no ad or no image returns here, before any image or listener is set for
        // this bind.
        if (getItem(position) == null || getItem(position).getImage() == null) {
            return;
        }
        viewHolder.imageView.setImageURI(getItem(position).getImage().getO());
        // A new listener is created on each bind and captures the position of that bind, so a
        // click reports the position the view was last bound to.
        viewHolder.imageView.setOnClickListener(new OnItemClick(position));
    }

    @Override
    public int getItemCount() {
        return size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView;
        }
    }

    class OnItemClick extends SingleClick {

        int position;

        OnItemClick(int position) {
            this.position = position;
        }

        @Override
        protected void onDo(View view) {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(0, view, position);
        }
    }
}
