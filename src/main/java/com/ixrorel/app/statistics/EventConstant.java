/*
 * Shared constants for statistics reporting: string event codes, two integer detail codes, two
 * action names and integer video-display codes.
 */
package com.ixrorel.app.statistics;

public class EventConstant {

    public static final String EVENT_APP_STATUS = "10000";

    public static final String EVENT_GIVE_GIFT = "40013";

    public static final String EVENT_RECHARGE_SHOW = "40014";

    public static final String EVENT_RECHARGE_CLICK = "40015";

    public static final String EVENT_RECHARGE_SUBMIT = "40016";

    public static final int SY_DETAIL = 0x1001;
    public static final int YD_DETAIL = 0x1002;

    public static final String EVENT_WALLET_PAGE_SHOW = "40017";

    /**
     * The nested class is not static, but it holds only compile-time String constants, so
     * Action.CREATE is read without any instance.
     */
    public class Action {
        public static final String CREATE = "create";
        public static final String DELETE = "delete";
    }

    //相遇上feed视频展示
    public static final int EVENT_VIDEO_DISPLAY_FEED = 80001;
    //相遇上收藏视频展示
    public static final int EVENT_VIDEO_DISPLAY_COLLECTION = 80002;
    //相遇上推荐视频展示
    public static final int EVENT_VIDEO_DISPLAY_RECOMMEND = 80003;

}
