package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.webview.WebViewActivity;
import com.ixrorel.app.network.PhoneLoginTask;
import com.ixrorel.app.network.SendSmsTask;
import com.ixrorel.app.network.room.CreateRoomRequest;
import com.ixrorel.app.network.room.EndRoomRequest;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.notice.NoticeActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.page.user.others.OthersInfoActivity;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final List<JoinRoomEvent> joined = new ArrayList<>();

    /** Every path the code builds opens its screen with the extras its caller passes, and the screen reads them. */
    @Test
    public void everyPathOpensItsScreen() throws Exception {
        ActivityController<IndexActivity> index = Screens.home("13900000901");
        MemberBean other = Screens.signIn("13900000902");
        String u = other.getId();
        Object[][] rows = {
                {"/home/home", "page.index.IndexActivity"},
                {"/home/user/meinfo", "page.user.UserHomeActivity"},
                {"/home/user/proflie", "page.user.others.OthersInfoActivity", "userId", u},
                {"/home/user/following", "page.user.following.FollowingActivity", "userId", u},
                {"/home/user/fans", "page.user.followers.FollowersActivity", "userId", u},
                {"/home/user/report", "page.user.report.ReportActivity", "userBean", other},
                {"/home/upUserHead", "page.user.UpUserHeadActivity", "user", other},
                {"/home/editSingerUser", "page.user.EditUserAbstractActivity"},
                {"/home/setting", "page.set.SettingActivity"},
                {"/home/blacklist", "page.set.blacklist.BlackListActivity"},
                {"/home/feedback", "page.set.feedback.FeedbackActivity"},
                {"/home/wallet", "page.wallet.activity.WalletActivity"},
                {"/home/invite", "page.invite.InviteListActivity"},
                {"/home/explode", "page.search.SearchRecommendActivity"},
                {"/home/search/action", "page.search.action.SearchActivity"},
                {"/home/income/rank", "page.ranking.activity.RankingActivity"},
                {"/home/schedule", "page.notice.NoticeActivity"},
                {"/home/addnotice", "page.notice.AddNoticeActivity"},
                {"/home/message/list", "page.message.MessageActivity"},
                {"/home/message/roomdig/list", "page.user.phrase.ReceivePhraseActivity"},
                {"/home/message/single/roomdig/list", "page.user.phrase.SingleRoomPhraseActivity", "roomId", "room-77"},
                {"/lib/webview", "library.webview.WebViewActivity", "url", "https://web.sample.example/a.html", "title", "协议A"},
                {"/lib/develop", "library.activity.LocalConfigActivity"},
                {"/user/decorate/activity/DecorateActivity", "page.user.decorate.DecorateActivity"},
                {"/user/anchor/activity/AnchorLevelActivity", "page.user.anchor.activity.AnchorLevelActivity", "key_identity", 2, "level", 17},
                {"/wallet/bill/activity/WalletBillActivity", "page.wallet.activity.WalletBillActivity"},
                {"/wallet/activity/WalletRechargeActivity", "page.wallet.activity.WalletRechargeActivity"},
                {"/wallet/activity/WalletExchangeActivity", "page.wallet.activity.WalletExchangeActivity"},
                {"/wallet/activity/WalletWithdrawActivity", "page.wallet.activity.WalletWithdrawActivity"},
                {"/wallet/activity/WalletWithdrawSubmitActivity", "page.wallet.activity.WalletWithdrawSubmitActivity",
                        "cashAmount", "12", "diamondAmount", "1194"},
                {"/wallet/activity/WalletManagerActivity", "page.wallet.activity.WalletManagerActivity"},
                {"/wallet/activity/WalletBankStep1Activity", "page.wallet.activity.WalletBankStep1Activity",
                        "name", "张三", "id", "110101199001011234", "bankName", "招商银行"},
                {"/wallet/activity/WalletBankStep2Activity", "page.wallet.activity.WalletBankStep2Activity",
                        "cardNo", "6225880000001234", "bankName", "工商银行", "realName", "李四", "idCard", "110101199202021234"},
        };
        for (Object[] row : rows) {
            Postcard card = ARouter.getInstance().build((String) row[0]);
            for (int i = 2; i < row.length; i += 2) {
                if (row[i + 1] instanceof Integer) {
                    card.withInt((String) row[i], (Integer) row[i + 1]);
                } else if (row[i + 1] instanceof Parcelable) {
                    card.withParcelable((String) row[i], (Parcelable) row[i + 1]);
                } else {
                    card.withString((String) row[i], (String) row[i + 1]);
                }
            }
            card.navigation();
            Intent intent = started();
            assertNotNull(row[0] + " opens nothing", intent);
            assertEquals(row[0] + "", "com.ixrorel.app." + row[1], intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            for (int i = 2; i < row.length; i += 2) {
                assertEquals(row[0] + " " + row[i], row[i + 1], intent.getExtras().get((String) row[i]));
                assertTrue(row[0] + " reads " + row[i], holds(screen.get(), row[i + 1]));
            }
            screen.pause().stop().destroy();
        }
        index.pause().stop().destroy();
    }

    /** A talk:// or creak:// link opens the app's index (manifest filter), which opens the linked profile. */
    @Test
    public void profileLinkOpensThatProfile() throws Exception {
        ActivityController<IndexActivity> index = Screens.home("13900000911");
        MemberBean other = Screens.signIn("13900000912");
        for (String scheme : new String[]{"talk://app", "creak://app"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "/home/user/proflie?userId=" + other.getId()));
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertEquals(IndexActivity.class.getName(), info.activityInfo.name);
            ActivityController<IndexActivity> linked = Robolectric.buildActivity(IndexActivity.class,
                    view.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup();
            Screens.settle(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent intent = started();
            assertEquals(OthersInfoActivity.class.getName(), intent.getComponent().getClassName());
            Activity profile = Robolectric.buildActivity(OthersInfoActivity.class, intent).setup().get();
            assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(profile)).contains("用户0912")));
            linked.pause().stop().destroy();
        }
        index.pause().stop().destroy();
    }

    /** JumpTool's own branches: /home/url, /home/schedule/detail, /home/h5, /home/room/detail, and a link to oneself. */
    @Test
    public void jumpToolRules() throws Exception {
        ActivityController<IndexActivity> controller = Screens.home("13900000921");
        IndexActivity index = controller.get();
        jump(index, "talk://app/home/url?url=https%3A%2F%2Fweb.sample.example%2Fb.html&title=T");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.sample.example/b.html", web.getStringExtra("url"));
        assertEquals("T", web.getStringExtra("title"));

        jump(index, "talk://app/home/schedule/detail?eventId=42");
        Intent notice = started();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("42", notice.getStringExtra("eventId"));

        jump(index, "talk://app/home/user/proflie?userId=" + CurrentData.user().get().getId());
        assertEquals(UserHomeActivity.class.getName(), started().getComponent().getClassName());

        jump(index, "talk://app/home/h5?url=https%3A%2F%2Fweb.sample.example%2Fbag.html");
        Fragment h5 = index.getSupportFragmentManager().findFragmentByTag("backPack");
        assertEquals("https://web.sample.example/bag.html", h5.requireArguments().getString("url"));
        assertNull(started());

        CreateRoomRequest create = new CreateRoomRequest();
        create.addParams("type", "3");
        create.addParams("topic", "nav");
        String room = Screens.call(create).getRoom().getId();
        controller.pause().stop().destroy();
        FragmentActivity screen = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        EventBus.getDefault().register(this);
        String link = "creak://app/home/room/detail?roomId=" + room;
        jump(screen, link);
        assertTrue(Screens.settle(5000, () -> !joined.isEmpty()));
        assertEquals(room, joined.get(0).getId());
        assertEquals(link, joined.get(0).getSchema());
        assertTrue(screen.isFinishing());
        EventBus.getDefault().unregister(this);

        EndRoomRequest end = new EndRoomRequest();
        end.addParams("roomId", room);
        Screens.call(end);
        screen = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        jump(screen, link);
        assertTrue(Screens.settle(5000, () -> "房间已结束".equals(ShadowToast.getTextOfLatestToast())));
        jump(screen, "creak://app/home/room/detail");
        assertNull(started());
    }

    /** Takes the event first and stops it: index screens left by earlier tests would join the room. */
    @Subscribe(priority = 100)
    public void onJoin(JoinRoomEvent event) {
        joined.add(event);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    private static void jump(FragmentActivity from, String link) {
        JumpTool.jumpPage(from, from.getSupportFragmentManager(), Uri.parse(link));
        Screens.settle(300);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether one of the screen's own fields holds the value it was passed. */
    private static boolean holds(Activity screen, Object value) throws IllegalAccessException {
        for (Class<?> c = screen.getClass(); c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (value.equals(f.get(screen))) {
                    return true;
                }
            }
        }
        return false;
    }
}
