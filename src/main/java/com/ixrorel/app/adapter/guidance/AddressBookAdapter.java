/*
 * Shows each CheckUserBean as a row with avatar, name and a check mark, in a list where users can
 * be picked. Rows are inflated in onCreateItemViewHolder, and the holder forwards whole-row taps
 * to the adapter. Binding only mirrors the bean's fields; the adapter itself never changes the
 * check state.
 */
package com.ixrorel.app.adapter.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.CheckUserBean;
import com.ixrorel.app.library.view.AvatarView;

import java.util.List;

public class AddressBookAdapter extends BaseAdapter<CheckUserBean,AddressBookAdapter.AddressBookViewHolder> {
    public AddressBookAdapter() {
    }

    /**
     * Static, so the adapter is passed in to reach onItemClick.
     */
    public static class AddressBookViewHolder extends RecyclerView.ViewHolder{
        private final AvatarView mSimpleDrawView;
        private final ImageView mIvCheck;
        private final TextView mTxtFrindName;

        public AddressBookViewHolder(View view, AddressBookAdapter addressBookAdapter) {
            super(view);
            mSimpleDrawView = (AvatarView) view.findViewById(R.id.simple_view);
            mIvCheck = (ImageView) view.findViewById(R.id.iv_check);
            mTxtFrindName = (TextView) view.findViewById(R.id.txt_frind_name);
            // Row taps report click type 0 along with the row view.
            itemView.setOnClickListener(v -> addressBookAdapter.onItemClick(0, this, view));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addressbook_layout, parent, false);
        return new AddressBookViewHolder(view, AddressBookAdapter.this);
    }

    @Override
    protected void onBindItemViewHolder(AddressBookViewHolder viewHolder, int itemType, int position, List<Object> payloads) {
        CheckUserBean checkUserBean = getItem(position);
        viewHolder.mSimpleDrawView.setImage(checkUserBean.getAvatar(),checkUserBean.getDisplayName());
        viewHolder.mTxtFrindName.setText(checkUserBean.getDisplayName());
        // The check mark shows through the ImageView's selected state. It is set on every bind, so
        // recycled rows match their own bean.
        viewHolder.mIvCheck.setSelected(checkUserBean.isCheck());

    }
}
