/*
 * Shows each CheckUserBean as a selectable row with avatar, name, signature, level icon and check
 * mark. The holder finds its views and forwards whole-row taps to the adapter as type 0. Binding
 * copies the bean's fields into those views and chooses whether the signature and level icon are
 * visible.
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
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CheckHasInvitPersionAdapter extends BaseAdapter<CheckUserBean,CheckHasInvitPersionAdapter.CheckHasInvitPersionViewHolder> {
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's layout_width and layout_height are not
        // applied and RecyclerView gives the row its default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_has_persion_layout, null);
        return new CheckHasInvitPersionViewHolder(view,CheckHasInvitPersionAdapter.this);
    }

    @Override
    protected void onBindItemViewHolder(CheckHasInvitPersionViewHolder viewHolder, int itemType, int position, List<Object> payloads) {
        CheckUserBean checkUserBean = getItem(position);
        viewHolder.mSimpDrawView.setImage(checkUserBean.getAvatar(),checkUserBean.getDisplayName());
        viewHolder.mTxtName.setText(checkUserBean.getDisplayName());
        // Only null hides the signature; an empty string still leaves the view visible with no
        // text.
        if (checkUserBean.getSignature()!=null){
            viewHolder.mTxtDesc.setVisibility(View.VISIBLE);
            viewHolder.mTxtDesc.setText(checkUserBean.getSignature());
        }else {
            viewHolder.mTxtDesc.setVisibility(View.GONE);

        }
        // A positive level value shows the icon fetched from the remote config with first argument
        // 2. Otherwise the icon is GONE and its space collapses.
        if (checkUserBean.getLaveIcon()>0){
            viewHolder.mSimpDrawV1.setVisibility(View.VISIBLE);
            viewHolder.mSimpDrawV1.setImageURI(CurrentData.remoteConfig().getIcon(
                    2,
                    checkUserBean.getLaveIcon()));
        }else {
            viewHolder.mSimpDrawV1.setVisibility(View.GONE);
        }
        // Selected state is set on every bind, so a recycled row shows this bean's check mark.
        viewHolder.mTxtIvCheck.setSelected(checkUserBean.isCheck());
    }

    public static class CheckHasInvitPersionViewHolder extends RecyclerView.ViewHolder{
        private final AvatarView mSimpDrawView;
        private final TextView mTxtName;
        private final TextView mTxtDesc;
        private final ImageView mTxtIvCheck;
        private final SimpleDraweeView mSimpDrawV1;

        public CheckHasInvitPersionViewHolder(View view, CheckHasInvitPersionAdapter checkHasInvitPersionAdapter) {
            super(view);
            mSimpDrawView = (AvatarView) view.findViewById(R.id.simple_view);
            mTxtName = (TextView) view.findViewById(R.id.txt_name);
            mTxtDesc = (TextView) view.findViewById(R.id.txt_details);
            mTxtIvCheck = (ImageView) view.findViewById(R.id.iv_check);
            mSimpDrawV1 = (SimpleDraweeView) view.findViewById(R.id.icon_user_v1);
            // The view passed on with the tap is the row itself.
            itemView.setOnClickListener(v -> checkHasInvitPersionAdapter.onItemClick(0, this, v));
        }
    }
}
