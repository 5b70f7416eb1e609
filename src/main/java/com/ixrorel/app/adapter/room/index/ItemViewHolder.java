/*
 * Binds one listener cell in a room section: avatar, name with an optional admin badge and a level
 * icon. The whole row opens the user's profile page when tapped. Unlike the speaker cell it has no
 * mike marker, praise counter or animation state.
 */
package com.ixrorel.app.adapter.room.index;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.page.room.UserInfoActivity;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.view.SingleClick;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    final View rootView;
    final AvatarView avatarIv;
    final TextView nameTv;
    final SimpleDraweeView vIcon;

    ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        avatarIv = itemView.findViewById(R.id.iv_avatar);
        nameTv = itemView.findViewById(R.id.tv_name);
        vIcon = itemView.findViewById(R.id.icon_user_v);
    }

    /**
     * Every call redraws every field regardless of payloads, so a recycled holder shows only this
     * user's data.
     */
    void setUser(RoomUserBean user, List<Object> payloads) {
        avatarIv.setImage(user);
        nameTv.setText(user.getDisplayName());
        nameTv.setCompoundDrawablesWithIntrinsicBounds(user.isAdmin() ? R.drawable.icon_user_admin : 0, 0, 0, 0);
        // Same rule as the speaker cell: a positive getLaveIcon loads getIcon with first argument
        // 2, otherwise a positive getUserIcon loads it with 1. When both are at or below 0 the
        // icon is hidden but keeps its space.
        if (user.getUserIcon() <= 0 && user.getLaveIcon() <= 0) {
            vIcon.setVisibility(View.INVISIBLE);
        } else {
            vIcon.setVisibility(View.VISIBLE);
            if (user.getLaveIcon() > 0) {
                vIcon.setImageURI(CurrentData.remoteConfig().getIcon(2, user.getLaveIcon()));
            } else {
                vIcon.setImageURI(CurrentData.remoteConfig().getIcon(1, user.getUserIcon()));
            }
        }
        rootView.setOnClickListener(new OnClick(user));
    }

    /**
     * Static because it needs only the captured user; each bind sets a fresh instance, replacing
     * the previous listener.
     */
    private static class OnClick extends SingleClick {

        private final RoomUserBean user;

        public OnClick(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            Intent intent = new Intent(view.getContext(), UserInfoActivity.class);
            intent.putExtra("user_bean", user);
            view.getContext().startActivity(intent);
        }
    }
}
