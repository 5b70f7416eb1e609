/*
 * Binds the speaker section's header row: the room title text, plus a permission icon whose
 * visibility and image depend on a numeric permission code from the caller.
 */
package com.ixrorel.app.adapter.room.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.pop.TopToast;

public class HeaderSpeakerViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    private final ImageView permissionsBtn;

    HeaderSpeakerViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        permissionsBtn = itemView.findViewById(R.id.btn_permissions);
    }

    /**
     * A permissions value of 1 hides the icon. A value of 2 shows the protected image, and any
     * other value (0 or 3, for example) shows the private image. Both shown cases attach the same
     * gray tap toast, which says the room is private and invite-only.
     */
    void setTitle(int permissions, String title) {
        if (permissions == 1) {
            permissionsBtn.setVisibility(View.GONE);
        } else {
            permissionsBtn.setVisibility(View.VISIBLE);
            if (permissions == 2) {
                permissionsBtn.setImageResource(R.drawable.icon_room_permissions_protected);
            } else {
                permissionsBtn.setImageResource(R.drawable.icon_room_permissions_private);
            }
            permissionsBtn.setOnClickListener(v -> TopToast.grayInfo(v.getContext(), v, "这是一个私密的房间，只能有管理者邀请的人才能进入房间聊天"));
        }
        tvTitle.setText(title);
    }
}
