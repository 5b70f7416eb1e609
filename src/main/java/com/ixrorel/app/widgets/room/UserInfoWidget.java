package com.ixrorel.app.widgets.room;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrorel.app.databinding.WidgetUserInfoBinding;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.NumberUtil;

/**
 * 房间内用户资料卡：头像、认证、昵称、等级、简介、关注/粉丝
 */
public class UserInfoWidget extends ConstraintLayout {

    private final WidgetUserInfoBinding binding;

    public UserInfoWidget(Context context) {
        this(context, null, 0);
    }

    public UserInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetUserInfoBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setUser(UserBean user) {
        setAvatar(user);
        binding.tvDisplayName.setText(user.getDisplayName());
        binding.userLevelWidget.setData(user);
        binding.tvDes.setVisibility(TextUtils.isEmpty(user.getSignature()) ? View.GONE : View.VISIBLE);
        binding.tvDes.setText(user.getSignature());
        binding.tvFollowing.setText(String.format("%s 关注", NumberUtil.format2String(user.getFollowing())));
        binding.tvFollowers.setText(String.format("%s 粉丝", NumberUtil.format2String(user.getFollowers())));
        // 认证图标优先，其次用户图标
        if (user.getUserIcon() <= 0 && user.getLaveIcon() <= 0) {
            binding.ivUserV.setVisibility(View.GONE);
        } else {
            binding.ivUserV.setVisibility(View.VISIBLE);
            binding.ivUserV.setImageURI(user.getLaveIcon() > 0
                    ? CurrentData.remoteConfig().getIcon(2, user.getLaveIcon())
                    : CurrentData.remoteConfig().getIcon(1, user.getUserIcon()));
        }
    }

    public void setAvatar(UserBean user) {
        binding.ivAvatar.setImage(user);
    }
}
