package com.ixrorel.app.bean;

/**
 * 分享方式
 */
public class ShareFunctionBean {

    private final String name;
    private final int drawable;
    /**
     * 1: 朋友圈，2: 微信好友，3: 微博，4: 复制链接，5: 系统分享
     */
    private final int type;

    public ShareFunctionBean(String name, int drawable, int type) {
        this.name = name;
        this.drawable = drawable;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
