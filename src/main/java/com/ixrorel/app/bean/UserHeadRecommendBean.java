package com.ixrorel.app.bean;

import com.ixrorel.app.library.bean.CoverBean;
import com.google.gson.annotations.SerializedName;

/**
 * 首页推荐用户头像
 */
public class UserHeadRecommendBean {

    @SerializedName("displayName")
    private String displayName;
    @SerializedName("avatar")
    private CoverBean avatar;

    public String getDisplayName() {
        return displayName;
    }

    public CoverBean getAvatar() {
        return avatar;
    }
}
