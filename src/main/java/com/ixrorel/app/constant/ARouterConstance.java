/*
 * Route path strings kept in one place, plus a scheme-and-host prefix, so callers name
 * destinations by constant rather than by literal. Paths are grouped by their first segment:
 * /home, /wallet and /user. Every path begins with a slash and carries no scheme, so any of them
 * can follow HOST_SCHEMA directly.
 */
package com.ixrorel.app.constant;

public class ARouterConstance {

    public static final String HOST_SCHEMA = "talk://app";

    /**
     * H5 and H5_HOME share the /home prefix and differ only in the last segment, url against h5.
     * Pick between them by exact value.
     */
    public static final String H5 = "/home/url";
    public static final String H5_HOME = "/home/h5";
    public static final String INDEX_HOME = "/home/home";


    //直播详情
    public static final String RoomDetail = "/home/room/detail";

    /**
     * Add_MESSAGE is the list route /home/message/list. The two constants after it are deeper
     * paths under the same /home/message prefix.
     */
    public static final String Add_MESSAGE = "/home/message/list";

    public static final String ROOM_RECEIVE_PHRASE_LIST = "/home/message/roomdig/list";
    public static final String SING_ROOM_PHRASE = "/home/message/single/roomdig/list";

    //预定详情
    public static final String ScheduleDetail = "/home/schedule/detail";

    //预告列表页
    public static final String NOTICE_HOME = "/home/schedule";

    //添加预告页
    public static final String Add_NOTICE = "/home/addnotice";


    //其他人信息
    public static final String OTHERS_INFO = "/home/user/proflie";

    //用户详情
    public static final String USER_PAGE = "/home/user/meinfo";

    // 编辑主播个人页
    public static final String EDIT_SINGER_USER_PAGE = "/home/editSingerUser";

    //用户关注
    public static final String USER_FOLLOWING = "/home/user/following";

    //用户粉丝
    public static final String USER_FOLLOWERS = "/home/user/fans";

    //  用户举报
    public static final String USER_REPORT = "/home/user/report";

    //设置;
    public static final String SETTINGS = "/home/setting";

    //钱包
    public static final String WALLET = "/home/wallet";

    // 修改头像昵称-更新头像
    public static final String UP_USER_HEAD = "/home/upUserHead";

    //黑名单
    public static final String BLACKLIST = "/home/blacklist";

    //反馈;
    public static final String FEED_BACK = "/home/feedback";

    //提现页面
    public static final String WALLET_WITHDRAW = "/wallet/activity/WalletWithdrawActivity";
    //银行卡设置-1
    public static final String WALLET_BANK_STEP1 = "/wallet/activity/WalletBankStep1Activity";
    //银行卡设置-2
    public static final String WALLET_BANK_STEP2 = "/wallet/activity/WalletBankStep2Activity";
    //提现信息提交
    public static final String WALLET_WITHDRAW_SUBMIT = "/wallet/activity/WalletWithdrawSubmitActivity";
    //财富账单
    public static final String WALLET_BILL = "/wallet/bill/activity/WalletBillActivity";
    //财富管家
    public static final String WALLET_MANAGER = "/wallet/activity/WalletManagerActivity";
    //充值
    public static final String WALLET_RECHARGE = "/wallet/activity/WalletRechargeActivity";
    //兑换
    public static final String WALLET_EXCHANGE = "/wallet/activity/WalletExchangeActivity";
    //用户装扮
    public static final String USER_DECORATE = "/user/decorate/activity/DecorateActivity";
    //主播等级
    public static final String ANCHOR_LEVEL = "/user/anchor/activity/AnchorLevelActivity";
    //邀请页面
    public static final String INVITE_PAGE = "/home/invite";

    // 首页搜索
    public static final String SEARCH_PAGE = "/home/explode";
    // 搜索页面
    public static final String SEARCH_PAGE_ACTION = "/home/search/action";

    // 收益排行榜
    public static final String USER_RANKING = "/home/income/rank";
}
