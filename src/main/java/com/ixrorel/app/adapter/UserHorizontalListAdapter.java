/*
 * Binds recommended users as rows with an avatar, a name, a signature and a follow button styled
 * by follow relation. Clicks on the button, the avatar and the remove icon go to onItemClick with
 * types 0, 1 and 2.
 */
package com.ixrorel.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserHorizontalListAdapter extends BaseAdapter<UserBean, UserHorizontalListAdapter.ViewHolder> {

    /**
     * Used to resolve the colors and drawables for the button styles.
     */
    private final Context context;

    public UserHorizontalListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_others_recommend_user_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        UserBean userBean = getItem(position);
        holder.userHeadIcon.setImage(userBean.getAvatar(), userBean.getDisplayName());
        holder.userDisplayName.setText(!TextUtils.isEmpty(userBean.getDisplayName()) ? userBean.getDisplayName() : "");
        // Relation 0 or 2 shows the accent "Follow" button. Relation 1 shows "Following" and
        // relation 3 shows "Mutual", both with muted text on a gray background. Any other code
        // leaves the button as it was.
        if (userBean.getFollowRelation().getRelation() == 0 ||userBean.getFollowRelation().getRelation()==2) {

            holder.userContractBt.setText("关注");
            holder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_ffb122));
            holder.userContractBt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_ffb122_r22));
        } else  if (userBean.getFollowRelation().getRelation() == 1){
            holder.userContractBt.setText("已关注");
            holder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_121212_50));
            holder.userContractBt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_color_121212_a6_r22));
        } else if (userBean.getFollowRelation().getRelation() == 3){
            holder.userContractBt.setText("相互关注");
            holder.userContractBt.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_color_121212_a6_r22));
            holder.userContractBt.setTextColor(ContextCompat.getColor(context, R.color.color_121212_50));
        }
        if (!TextUtils.isEmpty(userBean.getSignature())) {
            holder.userDescTv.setText(userBean.getSignature());
            holder.userDescTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the signature's space, so rows keep the same height
            // with or without a signature.
            holder.userDescTv.setVisibility(View.INVISIBLE);
        }
        // The line view is shown only on the last row. With four users, only position 3 shows it.
        if(position==getItemCount()-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AvatarView userHeadIcon;
        private final TextView userDisplayName;
        private final TextView userDescTv;
        private final Button userContractBt;
        private final View lineView;
        private final ImageView removeCloseImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userHeadIcon = itemView.findViewById(R.id.user_head_icon);
            userDisplayName = itemView.findViewById(R.id.user_display_name_tv);
            userDescTv = itemView.findViewById(R.id.user_desc_tv);
            userContractBt = itemView.findViewById(R.id.user_contract_bt);
            lineView = itemView.findViewById(R.id.line_view);
            // The remove icon reports type 2, leaving it to the listener to act on that user.
            removeCloseImage = itemView.findViewById(R.id.icon_remove_close);
            userContractBt.setOnClickListener(v -> onItemClick(0, this, userContractBt));
            userHeadIcon.setOnClickListener(v -> onItemClick(1, this, userHeadIcon));
            removeCloseImage.setOnClickListener(v->onItemClick(2,this,removeCloseImage));
        }
    }
}
