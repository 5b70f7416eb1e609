package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.UserConfBean;
import com.ixrorel.app.library.activity.ChangeSeverActivity;
import com.ixrorel.app.library.activity.LocalConfigActivity;
import com.ixrorel.app.library.activity.LogSettingActivity;
import com.ixrorel.app.library.activity.MoreInfoActivity;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.app.library.controller.LogController;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.room.database.AppRoomDataBase;
import com.ixrorel.app.library.room.entity.OffLineWebEntity;
import com.ixrorel.app.library.webview.WebViewActivity;
import com.ixrorel.app.network.BindWbTask;
import com.ixrorel.app.network.GetUserConfTask;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.invite.InviteListActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.notice.NoticeActivity;
import com.ixrorel.app.page.room.InviteJoinRoomActivity;
import com.ixrorel.app.page.set.SettingActivity;
import com.ixrorel.app.page.set.blacklist.BlackListActivity;
import com.ixrorel.app.page.set.feedback.FeedbackActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.page.user.others.OthersInfoActivity;
import com.ixrorel.app.page.wallet.activity.WalletActivity;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.statistics.Reporter;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.system.ActivityStack;
import com.ixrorel.basic.ui.BasicActivity;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.module.share.ShareWebUtil;
import com.ixrorel.module.share.wrapper.ShareQQ;
import com.ixrorel.module.share.wrapper.ShareQQActivity;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.yixia.js_library.BridgeWebView;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, feedback, developer tools, deep links, web pages, sharing, analytics and logs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The screens built here drop their pending work so none of it runs into the next test. */
    @After
    public void stop() {
        for (BasicActivity page : ActivityStack.getInstance().getList()) {
            page.getDisposables().clear();
        }
    }

    /** From the own profile to Settings; switches, server items, version; logout ends the session. */
    @Test
    public void settings() throws Exception {
        Activity index = home("13900002001");
        Activity set = settings(index);
        Switch push = set.findViewById(R.id.notification_switch);
        RecyclerView items = set.findViewById(R.id.other_list);
        assertTrue(Screens.settle(5000, () -> items.getChildCount() > 0));
        Screens.show(set, "j56-settings");
        assertTrue(Screens.texts(set.getWindow().getDecorView()).contains("version 1.1.9"));
        assertTrue(push.isChecked());
        push.performClick();
        Screens.settle(2000);
        UserConfBean conf = Screens.call(new GetUserConfTask());
        assertFalse(conf.getPushConf().isOnOff());
        assertTrue(conf.getPushConf().isTrend());

        items.getChildAt(0).performClick();
        Screens.settle(1000);
        Intent feedback = started();
        assertEquals("com.ixrorel.app.page.set.feedback.FeedbackActivity", feedback.getComponent().getClassName());

        set.findViewById(R.id.interest_rl).performClick();
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        Activity tags = Robolectric.buildActivity(GuidanceCommonActivity.class, pick).setup().get();
        RecyclerView tagList = tags.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(5000, () -> tagList.getChildCount() > 1));
        tagList.getChildAt(0).findViewById(R.id.bt_select_category_tag).performClick();
        tagList.getChildAt(1).findViewById(R.id.bt_select_category_tag).performClick();
        tags.findViewById(R.id.txt_jump).performClick();
        assertTrue(Screens.settle(5000, tags::isFinishing));
        shadowOf(set).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        TextView count = set.findViewById(R.id.interest_number_tv);
        assertTrue(Screens.settle(5000, () -> "2".equals(count.getText().toString())));
        set.findViewById(R.id.blacklist_manage_rl).performClick();
        assertEquals(BlackListActivity.class.getName(), started().getComponent().getClassName());

        set.findViewById(R.id.app_logout_tv).performClick();
        Screens.settle(300);
        Screens.show(set, "j56-logout");
        Screens.top(set).findViewById(R.id.btn_ok).performClick();
        Screens.settle(2000);
        assertEquals(LoginCommonActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(CurrentData.user().isLogin());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.settle(3000, () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Screens.next(launcher);
        Screens.settle(1000);
        assertEquals(LoginCommonActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The server's feedback link opens the form; empty text isn't sent; text, contact and a picture are. */
    @Test
    public void feedback() throws Exception {
        Activity index = home("13900002011");
        Activity set = settings(index);
        RecyclerView items = set.findViewById(R.id.other_list);
        assertTrue(Screens.settle(5000, () -> items.getChildCount() > 0));
        items.getChildAt(0).performClick();
        Activity form = await(set, FeedbackActivity.class);
        int sent = backend.Server.recorded().size();
        form.findViewById(R.id.btn_save).performClick();
        Screens.settle(1000);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.Server.recorded().size());

        Screens.picture("bug.png", 0xFFE04040);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.iv_select).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) form.findViewById(R.id.et_content)).setText("房间里听不到声音");
        ((EditText) form.findViewById(R.id.et_contact)).setText("wx: tester");
        Screens.settle(500);
        Screens.show(form, "j57-feedback");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.settle(8000, form::isFinishing));
        assertEquals("反馈信息已发送", ShadowToast.getTextOfLatestToast());
        String got = backend.Server.recorded().get(backend.Server.recorded().size() - 1);
        assertTrue(got, got.startsWith("feedback " + CurrentData.user().get().getId()));
        assertTrue(got, got.contains("房间里听不到声音") && got.contains("wx: tester") && got.contains("/upload/10001/"));
    }

    /** Settings' account rows: Weibo unbinds, real name opens its page, cancelling the account's dialog keeps it, confirming drops it. */
    @Test
    public void settingsAccountRows() throws Exception {
        Screens.useBackend();
        CurrentData.user().login(Screens.signIn("13900002031"));
        BindWbTask bind = new BindWbTask();
        bind.addParams("openId", "wb-2031");
        bind.addParams("nick", "微博用户");
        bind.addParams("type", "9");
        Screens.call(bind);
        Activity index = home("13900002031");
        String id = CurrentData.user().get().getId();
        Activity set = settings(index);
        TextView weibo = set.findViewById(R.id.bind_sina_status_tv);
        assertEquals("已绑定", weibo.getText().toString());
        // the start-up chain's profile sync, after the screen has read the member
        CurrentData.user().updateUserInfo(Screens.call(new UserUpdateTask()));
        set.findViewById(R.id.bind_sina_rl).performClick();
        assertTrue(Screens.settle(5000, () -> "未绑定".equals(weibo.getText().toString())));
        assertEquals(null, Screens.call(new UserUpdateTask()).getWbBindInfo());

        set.findViewById(R.id.bind_sm).performClick();
        assertEquals(RealNameVerifiedActivity.class.getName(), shadowOf(set).getNextStartedActivityForResult().intent.getComponent().getClassName());

        set.findViewById(R.id.app_user_logou).performClick();
        Screens.settle(300);
        Screens.show(set, "j56-cancel-account");
        Screens.top(set).findViewById(R.id.btn_cancel).performClick();
        Screens.settle(1000);
        assertTrue(CurrentData.user().isLogin());
        set.findViewById(R.id.app_user_logou).performClick();
        Screens.settle(300);
        Screens.top(set).findViewById(R.id.btn_ok).performClick();
        Screens.settle(3000, () -> !CurrentData.user().isLogin());
        assertEquals(LoginCommonActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(id.equals(Screens.signIn("13900002031").getId()));
    }

    /** A wrong code at the version text opens nothing; the develop button opens the tools, logs upload; a server switch logs out and restarts. */
    @Test
    public void developerTools() throws Exception {
        freshProcess();
        Activity set = settings(home("13900002041"));
        View version = set.findViewById(R.id.app_version_name_tv);
        for (int i = 0; i < 11; i++) {
            version.performClick();
        }
        Screens.settle(300);
        Screens.show(set, "j58-code");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = find(prompt.getWindow().getDecorView(), EditText.class);
        code.setText("1234567");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(500);
        assertEquals(null, started());

        set.findViewById(R.id.btn_develop).performClick();
        Activity tools = await(set, LocalConfigActivity.class);
        String shown = Screens.show(tools, "j58-tools");
        assertTrue(shown, shown.contains("http://test-api.service.example") && shown.contains("beta") && shown.contains("v1.1.9"));

        tools.findViewById(R.id.item_log).performClick();
        Activity log = await(tools, LogSettingActivity.class);
        log.findViewById(R.id.channel_tv).performClick();
        Screens.settle(300);
        tap(Screens.top(log), "警告");
        Screens.settle(300);
        Screens.show(log, "j58-log");
        assertEquals(3, Config.getLogLevel());
        assertEquals(3, (int) SystemDefaults.getInstance().getValue("log_level", 0));
        ((EditText) log.findViewById(R.id.input_address)).setText("logs.example");
        ((EditText) log.findViewById(R.id.input_port)).setText("abc");
        log.findViewById(R.id.btn_save).performClick();
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        log.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(8000, () -> backend.Server.recorded().stream().anyMatch(r -> r.startsWith("upload.example /report.osp "))));

        tools.findViewById(R.id.btn_more_info).performClick();
        Activity more = await(tools, MoreInfoActivity.class);
        Screens.settle(500);
        Screens.show(more, "j58-more");
        more.findViewById(R.id.item_udid).performClick();
        ClipboardManager clip = (ClipboardManager) more.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DeviceUtil.getDid(more), clip.getPrimaryClip().getItemAt(0).getText().toString());

        tools.findViewById(R.id.item_server_address).performClick();
        Activity servers = await(tools, ChangeSeverActivity.class);
        RecyclerView list = servers.findViewById(android.R.id.list);
        Screens.settle(500);
        Screens.show(servers, "j58-servers");
        list.getChildAt(2).performClick();
        boolean[] restarted = new boolean[1];
        assertTrue(Screens.settle(5000, () -> {
            for (Intent i; (i = started()) != null; ) {
                restarted[0] |= LaunchActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return restarted[0];
        }));
        assertEquals("http://dev-", SystemDefaults.getInstance().getValue("app_info_server_scheme", ""));
        assertFalse(CurrentData.user().isLogin());
    }

    /** Links handed to the running app open their screens; a malformed path shows the failure toast. */
    @Test
    public void deepLinks() throws Exception {
        ActivityController<IndexActivity> index = start("13900002051");
        index.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("talk://app/home/wallet")));
        Screens.settle(500);
        assertEquals(WalletActivity.class.getName(), started().getComponent().getClassName());
        String other = Screens.signIn("13900002052").getId();
        index.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("creak://app/home/user/proflie?userId=" + other)));
        Screens.settle(500);
        Intent profile = started();
        assertEquals(OthersInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getStringExtra("userId"));
        index.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("talk://app/home")));
        Screens.settle(500);
        assertEquals("跳转失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
    }

    /** The start-up fetches the server's offline package; a page from Settings is served from it, calls the backend signed and hands talk:// links to the app. */
    @Test
    public void webPages() throws Exception {
        String page = "<html><body><h1>关于我们</h1></body></html>";
        String url = "https://web.sample.example/app/about.html";
        backend.Server.offline("about", url, "https://web.sample.example/app/", 1, zip("about.html", page));
        Activity index = home("13900002061");
        assertTrue(Screens.settle(10000, () -> offline("about") != null && offline("about").getState() == 1));
        Activity set = settings(index);
        RecyclerView items = set.findViewById(R.id.other_list);
        assertTrue(Screens.settle(5000, () -> items.getChildCount() > 1));
        items.getChildAt(1).performClick();
        Activity web = await(set, WebViewActivity.class);
        BridgeWebView view = web.findViewById(R.id.webView);
        assertTrue(Screens.settle(3000, () -> url.equals(shadowOf(view).getLastLoadedUrl())));
        Screens.show(web, "j60-web");
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebResourceResponse served = client.shouldInterceptRequest(view, request(url));
        assertEquals(page, new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));

        Object bridge = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "jsPostRequest", "{\"url\":\"/salon/user/getUserConf\",\"parameters\":{}}", "cb_1");
        assertTrue(Screens.settle(5000, () -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("cb_1")));
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\\\"code\\\":1") && answer.contains("pushConf"));

        assertTrue(client.shouldOverrideUrlLoading(view, "talk://app/home/wallet"));
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(IndexActivity.class.getName(), web.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /** The wallet's batched event and logout's real-time one reach the statistics host; the xlog follows its broadcasts; a crash is written down. */
    @Test
    public void analyticsAndLogs() throws Exception {
        freshProcess();
        Activity index = home("13900002071");
        index.findViewById(R.id.iv_avatar).performClick();
        Activity me = await(index, UserHomeActivity.class);
        Screens.settle(1000);
        me.findViewById(R.id.tv_wallet).performClick();
        await(me, WalletActivity.class);
        Screens.settle(500);

        me.findViewById(R.id.iv_setting).performClick();
        Activity set = await(me, SettingActivity.class);
        set.findViewById(R.id.btn_develop).performClick();
        Activity tools = await(set, LocalConfigActivity.class);
        tools.findViewById(R.id.item_crash).performClick();
        Screens.settle(300);
        try {
            Screens.top(tools).findViewById(R.id.btn_ok).performClick();
            fail("the crash test throws");
        } catch (NumberFormatException crash) {
            // what the main looper hands to the process's handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        }
        File[] crashes = new File(tools.getCacheDir(), "crash").listFiles();
        assertEquals(1, crashes.length);
        assertTrue(new String(Files.readAllBytes(crashes[0].toPath()), StandardCharsets.UTF_8).contains("NumberFormatException"));

        int sent = backend.Server.recorded().size();
        set.findViewById(R.id.app_logout_tv).performClick();
        Screens.settle(300);
        Screens.top(set).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(8000, () -> {
            String after = String.join("\n", backend.Server.recorded().subList(sent, backend.Server.recorded().size()));
            return after.contains("log.stats.example /event ") && after.contains("log.stats.example /events ");
        }));

        Log.e("SettingsJobsTest", "first line");
        set.sendBroadcast(new Intent("com.yixia.log.close"));
        Screens.settle(200);
        Log.e("SettingsJobsTest", "while closed");
        set.sendBroadcast(new Intent("com.yixia.log.open"));
        Screens.settle(200);
        Log.e("SettingsJobsTest", "after open");
        set.sendBroadcast(new Intent("com.yixia.log.close"));
        Screens.settle(200);
        String log = new String(Files.readAllBytes(new File(set.getFilesDir(), "logs/logs/log.xlog").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("first line") && log.contains("after open") && !log.contains("while closed"));
    }

    /** The invite card goes to WeChat on this phone as a web page message (no cover: no thumbnail). */
    @Test
    public void sharing() throws Exception {
        Activity index = home("13900002081");
        String me = CurrentData.user().get().getId();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        shadowOf(index.getPackageManager()).installPackage(wechat);
        index.findViewById(R.id.constr_top_body).performClick();
        Activity invite = await(index, InviteListActivity.class);
        Screens.settle(1000);
        Screens.show(invite, "j61-invite");
        invite.findViewById(R.id.layout_wx_invite_include).performClick();
        assertTrue(Screens.settle(5000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName());
        }));
        SendMessageToWX.Req sent = new SendMessageToWX.Req();
        sent.fromBundle(started().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals(CurrentData.user().get().getNickname() + " 邀请你加入", sent.message.title);
        assertEquals("https://web.sample.example/invite?from=" + me, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    /** QQ shares go through the app's QQ screen to QQ: a link with its title and summary, a local picture through the file provider. */
    @Test
    public void qqShares() throws Exception {
        freshProcess();
        Activity index = home("13900002091");
        new ShareWebUtil().shareWebToQQ(index, "", "https://web.sample.example/e/1", "周五夜谈", "");
        Intent screen = started();
        ShareQQActivity qq = Robolectric.buildActivity(ShareQQActivity.class, screen).setup().get();
        Intent send = shadowOf(qq).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", send.getPackage());
        assertEquals("周五夜谈\n周五夜谈\nhttps://web.sample.example/e/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(qq.isFinishing());

        File picture = new File(index.getExternalCacheDir(), "card.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        new ShareQQ().sharePicture(index, ShareQQ.Type.QQ_MESSAGE, picture.getPath());
        qq = Robolectric.buildActivity(ShareQQActivity.class, started()).setup().get();
        send = shadowOf(qq).getNextStartedActivity();
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(3, qq.getContentResolver().openInputStream(stream).readAllBytes().length);
    }

    /** Weibo binds from Settings: the phone's Weibo account signs in, its profile and avatar go to the bind; a rename keeps its name. */
    @Test
    public void weiboBind() throws Exception {
        Activity set = settings(home("13900002201"));
        TextView weibo = set.findViewById(R.id.bind_sina_status_tv);
        assertEquals("未绑定", weibo.getText().toString());
        set.findViewById(R.id.bind_sina_rl).performClick();
        assertTrue(Screens.settle(10000, () -> "已绑定".equals(weibo.getText().toString())));
        Screens.show(set, "j56-weibo-bound");
        Screens.call(CurrentData.user().get().getAccessToken(), "/salon/user/modify", "nickName", "改名之后");
        WbBindInfoBean bound = Screens.call(new UserUpdateTask()).getWbBindInfo();
        assertEquals(CurrentData.user().get().getWbBindInfo().getNick(), bound.getNick());
        assertEquals(CurrentData.user().get().getWbBindInfo().getOpenId(), bound.getOpenId());
        assertFalse(bound.getOpenId().isEmpty());
        assertTrue(CurrentData.user().get().getWbBindInfo().getHeadface().contains("/upload/10000/"));
    }

    /**
     * Sharing in a room: the share sheet sends the room's link to Weibo once Weibo is on the phone, and to the
     * system chooser; the host's summary sends its picture to Weibo and the chooser, and saves it to the gallery.
     */
    @Test
    public void roomShares() throws Exception {
        Screens.useBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomJobsTest.user("13900002211", true);
        Activity index = home("13900002211");
        index.findViewById(R.id.btn_create_room).performClick();
        Activity create = Screens.next(index);
        Screens.settle(1000);
        ((TextView) create.findViewById(R.id.etTopic)).setText("分享测试");
        create.findViewById(R.id.btn_create_room).performClick();
        assertTrue(Screens.settle(8000, () -> RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null));
        String room = RoomServer.getInstance().getCurrent().getRoom().getId();
        Screens.settle(1000);
        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(R.id.btn_share).performClick();
        Activity invite = await(index, InviteJoinRoomActivity.class);
        RecyclerView sheet = invite.findViewById(R.id.widget_share).findViewById(R.id.recyclerview);
        Screens.settle(1000);
        Screens.show(invite, "j61-share-sheet");
        RoomJobsTest.tap(sheet, "微博");
        assertEquals("未安装微博", ShadowToast.getTextOfLatestToast());
        installWeibo(invite);
        String url = "https://web.sample.example/share?room=" + room + "&event=&from=" + CurrentData.user().get().getId();
        RoomJobsTest.tap(sheet, "系统分享");
        Intent text = chooser();
        assertEquals("分享测试", text.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(CurrentData.user().get().getNickname() + " 邀请你来聊天 " + url, text.getStringExtra(Intent.EXTRA_TEXT));
        RoomJobsTest.tap(sheet, "微博");
        WeiboMultiMessage link = weibo();
        assertEquals("分享测试", link.textObject.text);
        assertEquals(url, ((WebpageObject) link.mediaObject).actionUrl);
        invite.finish();

        index.findViewById(R.id.btn_leave).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(R.id.btn_close).performClick();
        assertTrue(Screens.settle(8000, () -> Screens.texts(Screens.top(index)).contains("直播时长")));
        View summary = Screens.top(index);
        Screens.show(index, "j61-summary");
        summary.findViewById(R.id.btnWeibo).performClick();
        WeiboMultiMessage picture = weibo();
        assertEquals("分享测试", picture.textObject.text);
        assertTrue(BitmapFactory.decodeByteArray(picture.imageObject.imageData, 0, picture.imageObject.imageData.length).getWidth() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        summary.findViewById(R.id.btnSystem).performClick();
        Uri stream = chooser().getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(BitmapFactory.decodeStream(index.getContentResolver().openInputStream(stream)).getWidth() > 0);
        summary.findViewById(R.id.btnSave).performClick();
        assertEquals("已保存相册", ShadowToast.getTextOfLatestToast());
        File[] saved = index.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);
    }

    /** Sharing at an event: its detail sends the event's link to the system chooser. */
    @Test
    public void eventShare() throws Exception {
        Activity index = home("13900002221");
        String host = Screens.login("13900002222").get("accessToken").getAsString();
        String event = Screens.call(host, "/salon/event/create", "name", "周日读书会", "detail", "一起读一本书",
                "noticeTime", String.valueOf(System.currentTimeMillis() + 86_400_000L)).get("eventId").getAsString();
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/schedule/detail?eventId=" + event));
        Activity events = await(index, NoticeActivity.class);
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(events)).contains("一起读一本书")));
        Screens.show(events, "j61-event");
        // the share link arrives after the detail shows: a tap before it does nothing
        View system = Screens.top(events).findViewById(R.id.brn_share_system);
        assertTrue(Screens.settle(5000, () -> {
            system.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        Intent text = chooser();
        assertEquals("周日读书会", text.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT), text.getStringExtra(Intent.EXTRA_TEXT).endsWith("event=" + event + "&from=" + CurrentData.user().get().getId()));
    }

    /** Offline packages: a start with the same version keeps the unpacked files, a newer version replaces them. */
    @Test
    public void offlinePackageVersions() throws Exception {
        String url = "https://web.sample.example/app/rule.html";
        backend.Server.offline("rule", url, "https://web.sample.example/app/", 1, zip("rule.html", "v1"));
        home("13900002101");
        assertTrue(Screens.settle(10000, () -> offline("rule") != null && offline("rule").getState() == 1));
        File page = new File(offline("rule").getFilePath(), "rule.html");
        Files.write(page.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        home("13900002101");
        Screens.settle(4000);
        assertEquals("kept", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        backend.Server.offline("rule", url, "https://web.sample.example/app/", 2, zip("rule.html", "v2"));
        home("13900002101");
        assertTrue(Screens.settle(10000, () -> offline("rule").getVersion() == 2 && offline("rule").getState() == 1
                && "v2".equals(read(new File(offline("rule").getFilePath(), "rule.html")))));
    }

    // ---- helpers ----

    /** The launcher with the privacy terms agreed, signed in as the login screen does: the home screen. */
    private static ActivityController<IndexActivity> start(String mobile) throws Exception {
        Screens.useBackend();
        CurrentData.user().logout();
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.settle(500);
        View agree = Screens.top(launcher).findViewById(R.id.btn_agree);
        if (agree != null) {
            agree.performClick();
        }
        CurrentData.user().login(Screens.signIn(mobile));
        assertTrue(Screens.settle(5000, () -> shadowOf(launcher).peekNextStartedActivity() != null));
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        Screens.settle(500);
        while (started() != null) {
            // what the index opened by itself
        }
        return index;
    }

    private static Activity home(String mobile) throws Exception {
        return start(mobile).get();
    }

    /** Own profile from the home screen's avatar, then its settings button. */
    private static Activity settings(Activity index) {
        index.findViewById(R.id.iv_avatar).performClick();
        Activity me = await(index, UserHomeActivity.class);
        Screens.settle(1000);
        me.findViewById(R.id.iv_setting).performClick();
        Activity set = await(me, SettingActivity.class);
        Screens.settle(1000);
        return set;
    }

    /** Waits until the app has started a screen of the class, then builds it. */
    private static Activity await(Activity from, Class<? extends Activity> cls) {
        assertTrue(cls.getSimpleName(), Screens.settle(8000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null) {
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName());
        }));
        return Screens.next(from);
    }

    /**
     * What a new process starts with, as the Application sets it up: its own reporter, log controller and file
     * provider paths (earlier tests in this JVM left theirs bound to their services and folders) and only the
     * runtime's crash handler, which would end the process here.
     */
    private static void freshProcess() throws Exception {
        Field reporter = Reporter.class.getDeclaredField("reporter");
        reporter.setAccessible(true);
        reporter.set(null, null);
        Field logController = LogController.class.getDeclaredField("logController");
        logController.setAccessible(true);
        logController.set(null, null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Config.setAction(Reporter.getInstance());
        LogController.getInstance(RuntimeEnvironment.getApplication()).setLogImplements(LogController.Mode.FILE);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
    }

    /** Weibo on this phone as its SDK finds it: the package and the service that answers the SDK's identity query. */
    private static void installWeibo(Context context) {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(context.getPackageManager()).installPackage(weibo);
        ComponentName identity = new ComponentName("com.sina.weibo", "com.sina.weibo.SdkIdentityService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(identity);
        IntentFilter filter = new IntentFilter("com.sina.weibo.action.sdkidentity");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForService(identity, filter);
    }

    /** The message the app handed to the Weibo SDK, read from the SDK's share screen it started. */
    private static WeiboMultiMessage weibo() {
        Screens.settle(300);
        Intent share = started();
        assertEquals(ShareTransActivity.class.getName(), share.getComponent().getClassName());
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.readFromBundle(share.getExtras());
        return message;
    }

    /** What the app handed to the system share chooser. */
    private static Intent chooser() {
        Screens.settle(300);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The phone's media store as MediaStore.Images.Media.insertImage uses it: each inserted row is a file. */
    public static final class Media extends ContentProvider {
        private final List<File> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new File(getContext().getCacheDir(), "media" + rows.size()));
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(rows.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** WeChat's public signing certificate, which the WeChat SDK checks on the installed WeChat. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** A zip of one file. */
    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return zip.toByteArray();
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The offline package record of the key, read off the main thread as Room wants. */
    private static OffLineWebEntity offline(String key) {
        OffLineWebEntity[] found = new OffLineWebEntity[1];
        Thread read = new Thread(() -> found[0] = AppRoomDataBase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .offLineWebDao().getOffLineWebByKey(key));
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    /** A page's request for the url, as the WebView hands it to its client. */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /** Clicks the view that shows the text, or the clickable view holding it. */
    private static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
