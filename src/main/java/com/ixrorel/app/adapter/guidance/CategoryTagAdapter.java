/*
 * Shows category tags, each with a name, an optional icon and a select button, and collects the
 * tags marked checked. Binding copies isChecked into the button's selected state. Only the button
 * reports taps, through onItemClick with type 0, so toggling isChecked and refreshing the row is
 * left to that listener.
 */
package com.ixrorel.app.adapter.guidance;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.CategoryListBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.view.Button;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends BaseAdapter<CategoryListBean, CategoryTagAdapter.ViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_tag_layout, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder viewHolder, int itemType, int position, List<Object> payloads) {
        CategoryListBean categoryTag = getItem(position);
        viewHolder.mTvCategoryTagName.setText(categoryTag.getName());
        // An empty icon clears the image, so a recycled holder does not keep the image it last showed.
        if (!TextUtils.isEmpty(categoryTag.getIcon())){
            viewHolder.imageCategory.setImageURI(categoryTag.getIcon());
        } else {
            viewHolder.imageCategory.setImageURI((String) null);
        }
        // Selected state is reset on every bind, so a recycled button reflects this tag rather
        // than the last one it showed.
        viewHolder.mBtSelectCategoryTag.setSelected(categoryTag.isChecked());
    }

    // 获取选中的标签
    public ArrayList<CategoryListBean> getSelectData() {
        // Builds a new list on each call, keeping the adapter's item order. It is empty, never
        // null, when nothing is checked.
        ArrayList<CategoryListBean> list = new ArrayList<>();
        for (CategoryListBean categoryTag : getItems()) {
            if (categoryTag.isChecked()) {
                list.add(categoryTag);
            }
        }
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final Button mBtSelectCategoryTag;
        private final TextView mTvCategoryTagName;
        private final SimpleDraweeView imageCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            mBtSelectCategoryTag = itemView.findViewById(R.id.bt_select_category_tag);
            mTvCategoryTagName = itemView.findViewById(R.id.tv_category_tag_name);
            imageCategory =itemView.findViewById(R.id.image_category);
            // The row itself is not made clickable; only this button reports a tap.
            mBtSelectCategoryTag.setOnClickListener(v -> onItemClick(0, this, mBtSelectCategoryTag));
        }
    }
}
