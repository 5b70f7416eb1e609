package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 兴趣分类
 */
public class CategoryListBean {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    /**
     * 本地选中状态
     */
    private boolean checked;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
