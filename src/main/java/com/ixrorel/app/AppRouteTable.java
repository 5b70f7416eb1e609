package com.ixrorel.app;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.library.activity.LocalConfigActivity;
import com.ixrorel.app.library.webview.WebViewActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.invite.InviteListActivity;
import com.ixrorel.app.page.message.MessageActivity;
import com.ixrorel.app.page.notice.AddNoticeActivity;
import com.ixrorel.app.page.notice.NoticeActivity;
import com.ixrorel.app.page.ranking.activity.RankingActivity;
import com.ixrorel.app.page.search.SearchRecommendActivity;
import com.ixrorel.app.page.search.action.SearchActivity;
import com.ixrorel.app.page.set.SettingActivity;
import com.ixrorel.app.page.set.blacklist.BlackListActivity;
import com.ixrorel.app.page.set.feedback.FeedbackActivity;
import com.ixrorel.app.page.user.EditUserAbstractActivity;
import com.ixrorel.app.page.user.UpUserHeadActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.page.user.anchor.activity.AnchorLevelActivity;
import com.ixrorel.app.page.user.decorate.DecorateActivity;
import com.ixrorel.app.page.user.followers.FollowersActivity;
import com.ixrorel.app.page.user.following.FollowingActivity;
import com.ixrorel.app.page.user.others.OthersInfoActivity;
import com.ixrorel.app.page.user.phrase.ReceivePhraseActivity;
import com.ixrorel.app.page.user.phrase.SingleRoomPhraseActivity;
import com.ixrorel.app.page.user.report.ReportActivity;
import com.ixrorel.app.page.wallet.activity.WalletActivity;
import com.ixrorel.app.page.wallet.activity.WalletBankStep1Activity;
import com.ixrorel.app.page.wallet.activity.WalletBankStep2Activity;
import com.ixrorel.app.page.wallet.activity.WalletBillActivity;
import com.ixrorel.app.page.wallet.activity.WalletExchangeActivity;
import com.ixrorel.app.page.wallet.activity.WalletManagerActivity;
import com.ixrorel.app.page.wallet.activity.WalletRechargeActivity;
import com.ixrorel.app.page.wallet.activity.WalletWithdrawActivity;
import com.ixrorel.app.page.wallet.activity.WalletWithdrawSubmitActivity;

import java.util.Map;

/**
 * 路由表。ARouter 每次 addRouteGroup 只收一个分组，register() 按分组各加一次。
 */
public class AppRouteTable implements IRouteGroup {

    private final String group;

    private AppRouteTable(String group) {
        this.group = group;
    }

    public static void register() {
        for (String group : new String[]{"home", "lib", "user", "wallet"}) {
            ARouter.getInstance().addRouteGroup(new AppRouteTable(group));
        }
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, "/home/home", IndexActivity.class);
        put(atlas, "/home/user/meinfo", UserHomeActivity.class);
        put(atlas, "/home/user/proflie", OthersInfoActivity.class);
        put(atlas, "/home/user/following", FollowingActivity.class);
        put(atlas, "/home/user/fans", FollowersActivity.class);
        put(atlas, "/home/user/report", ReportActivity.class);
        put(atlas, "/home/upUserHead", UpUserHeadActivity.class);
        put(atlas, "/home/editSingerUser", EditUserAbstractActivity.class);
        put(atlas, "/home/setting", SettingActivity.class);
        put(atlas, "/home/blacklist", BlackListActivity.class);
        put(atlas, "/home/feedback", FeedbackActivity.class);
        put(atlas, "/home/wallet", WalletActivity.class);
        put(atlas, "/home/invite", InviteListActivity.class);
        put(atlas, "/home/explode", SearchRecommendActivity.class);
        put(atlas, "/home/search/action", SearchActivity.class);
        put(atlas, "/home/income/rank", RankingActivity.class);
        put(atlas, "/home/schedule", NoticeActivity.class);
        put(atlas, "/home/addnotice", AddNoticeActivity.class);
        put(atlas, "/home/message/list", MessageActivity.class);
        put(atlas, "/home/message/roomdig/list", ReceivePhraseActivity.class);
        put(atlas, "/home/message/single/roomdig/list", SingleRoomPhraseActivity.class);
        put(atlas, "/lib/webview", WebViewActivity.class);
        put(atlas, "/lib/develop", LocalConfigActivity.class);
        put(atlas, "/user/decorate/activity/DecorateActivity", DecorateActivity.class);
        put(atlas, "/user/anchor/activity/AnchorLevelActivity", AnchorLevelActivity.class);
        put(atlas, "/wallet/bill/activity/WalletBillActivity", WalletBillActivity.class);
        put(atlas, "/wallet/activity/WalletRechargeActivity", WalletRechargeActivity.class);
        put(atlas, "/wallet/activity/WalletExchangeActivity", WalletExchangeActivity.class);
        put(atlas, "/wallet/activity/WalletWithdrawActivity", WalletWithdrawActivity.class);
        put(atlas, "/wallet/activity/WalletWithdrawSubmitActivity", WalletWithdrawSubmitActivity.class);
        put(atlas, "/wallet/activity/WalletManagerActivity", WalletManagerActivity.class);
        put(atlas, "/wallet/activity/WalletBankStep1Activity", WalletBankStep1Activity.class);
        put(atlas, "/wallet/activity/WalletBankStep2Activity", WalletBankStep2Activity.class);
    }

    private void put(Map<String, RouteMeta> atlas, String path, Class<?> page) {
        if (path.startsWith("/" + group + "/")) {
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, Integer.MIN_VALUE));
        }
    }
}
