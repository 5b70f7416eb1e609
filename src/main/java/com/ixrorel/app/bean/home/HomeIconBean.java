package com.ixrorel.app.bean.home;

import com.ixrorel.app.bean.TipsBean;
import com.ixrorel.app.library.bean.AdBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页顶部图标，type 4 为轮播
 */
public class HomeIconBean {

    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    /**
     * 点击跳转地址
     */
    @SerializedName("schemaUrl")
    private String schemaUrl;
    @SerializedName("tips")
    private TipsBean tips;
    @SerializedName("advert")
    private List<AdBean> advert;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public TipsBean getTips() {
        return tips;
    }

    public List<AdBean> getAdvert() {
        return advert;
    }
}
