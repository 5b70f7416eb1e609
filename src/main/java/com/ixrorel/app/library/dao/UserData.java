/*
 * Holds the signed-in member, loaded from the UserDefaults key member when UserData is constructed
 * and kept in a static field. login, the update methods and save rewrite the whole bean as JSON
 * under that key, while logout swaps in an empty bean and removes the key. login and logout also
 * push the access token into RuntimeStatus.deviceInfo, so later requests use the current
 * credential.
 */
package com.ixrorel.app.library.dao;

import android.text.TextUtils;

import com.ixrorel.app.library.bean.InviteUser;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.UserTagBean;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.system.RuntimeStatus;

import java.util.List;

/**
 * 用户数据
 */
public class UserData {

    /**
     * Static, so all UserData instances see the same member.
     */
    private static MemberBean memberBean;

    UserData() {
        String userConfig = UserDefaults.getInstance().getValue("member", "{}");
        try {
            memberBean = GsonUtil.INSTANCE.getGson().fromJson(userConfig, MemberBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to an empty member when parsing fails or yields null, so get() returns
        // non-null after construction.
        if (memberBean == null) {
            memberBean = new MemberBean();
        }
    }

    /**
     * 获取用户信息
     *
     * @return {@link MemberBean}
     */
    public MemberBean get() {
        return memberBean;
    }

    /**
     * 是否登录
     *
     * @return [true|false]
     */
    public boolean isLogin() {
        // Logged in means an id that is neither empty nor the literal text null.
        return get() != null && !TextUtils.isEmpty(get().getId()) && !get().getId().equals("null");
    }

    /**
     * 获取用户状态
     *
     * @return 用户状态
     */
    public int getStatus() {
        return memberBean == null ? 0 : memberBean.getStatus();
    }

    /**
     * 保存用户登录状态
     *
     * @param member {@link MemberBean}
     */
    public void login(MemberBean member) {
        // A member without an access token is ignored, leaving the current login in place.
        if (member == null || TextUtils.isEmpty(member.getAccessToken())) {
            return;
        }
        memberBean = member;
        // 更新用户凭证
        RuntimeStatus.deviceInfo.setAccessToken(member.getAccessToken());
        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(member));
    }

    public String getToken() {
        if (memberBean == null) {
            return null;
        }
        return memberBean.getAccessToken();
    }

    /**
     * 保存用户信息
     */
    public void save() {
        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(memberBean));
    }

    /**
     * 邀请好友信息
     */
    public InviteUser getInviteUser() {
        return memberBean.getInviteUser();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // An empty bean rather than null, so get() stays non-null and isLogin() returns false.
        memberBean = new MemberBean();
        RuntimeStatus.deviceInfo.setAccessToken(null);
        UserDefaults.getInstance().remove("member");
    }

    public boolean isSelf(UserBean userBean) {
        if (userBean == null) {
            return false;
        }
        // A member without an id never matches; otherwise the result comes from UserBean.equals.
        if (memberBean == null || memberBean.getId() == null) {
            return false;
        }
        return userBean.equals(memberBean);
    }

    /**
     * 刷新用户信息
     */
    public void updateUserInfo(MemberBean userBean) {
        if (userBean == null) {
            return;
        }
        // The refreshed profile takes over the current token and expiry, so a profile refresh
        // keeps the existing credentials.
        userBean.setAccessToken(memberBean.getAccessToken());
        userBean.setExpireTime(memberBean.getExpireTime());
        memberBean = userBean;

        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(memberBean));
    }

    public void updateAccessToken(String token) {
        if (memberBean == null) {
            return;
        }
        memberBean.setAccessToken(token);
        // 15天
        memberBean.setExpireTime(System.currentTimeMillis() + 15 * 24 * 60 * 60 * 1000);

        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(memberBean));
    }

    public void upUserOnBindWb(WbBindInfoBean result) {
        if (memberBean == null) {
            return;
        }
        memberBean.setWbBindInfo(result);
        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(memberBean));
    }

    public void upUserLikeTags(List<UserTagBean> likeTags) {
        if (memberBean == null) {
            return;
        }
        memberBean.setLikeTags(likeTags);
        UserDefaults.getInstance().setValue("member", GsonUtil.INSTANCE.getGson().toJson(memberBean));
    }
}
