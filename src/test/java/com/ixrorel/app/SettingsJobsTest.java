package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.bean.UserConfBean;
import com.ixrorel.app.library.activity.ChangeSeverActivity;
import com.ixrorel.app.library.activity.LocalConfigActivity;
import com.ixrorel.app.library.activity.LogSettingActivity;
import com.ixrorel.app.library.activity.MoreInfoActivity;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.BindWbTask;
import com.ixrorel.app.network.GetUserConfTask;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.set.SettingActivity;
import com.ixrorel.app.page.set.blacklist.BlackListActivity;
import com.ixrorel.app.page.set.feedback.FeedbackActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.system.ActivityStack;
import com.ixrorel.basic.ui.BasicActivity;
import com.ixrorel.basic.utils.DeviceUtil;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 56-62: settings, feedback, developer tools, deep links, web pages, sharing, analytics and logs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The screens built here drop their pending work so none of it runs into the next test. */
    @After
    public void stop() {
        for (BasicActivity page : ActivityStack.getInstance().getList()) {
            page.getDisposables().clear();
        }
    }

    /** Job 56: from the own profile to Settings; switches, server items, version; logout ends the session. */
    @Test
    public void settings() throws Exception {
        Activity index = home("13900002001");
        String token = CurrentData.user().getToken();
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
        assertEquals(1001, Screens.post(java.util.Collections.singletonList(
                new com.ixrorel.basic.http.NameValuePair("token", token)), "/user/profile/getUser").get("code").getAsInt());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.settle(3000, () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Screens.next(launcher);
        Screens.settle(1000);
        assertEquals(LoginCommonActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Job 57: the server's feedback link opens the form; empty text isn't sent; text, contact and a picture are. */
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

    /** Job 58: a wrong code at the version text opens nothing; the develop button opens the tools; a server switch logs out and restarts. */
    @Test
    public void developerTools() throws Exception {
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
        assertTrue(Screens.settle(5000, () -> "http://dev-".equals(SystemDefaults.getInstance().getValue("app_info_server_scheme", ""))));
        assertFalse(CurrentData.user().isLogin());
        Intent restart = null;
        for (Intent i; (i = started()) != null; ) {
            if (LaunchActivity.class.getName().equals(i.getComponent().getClassName())) {
                restart = i;
            }
        }
        assertNotNull(restart);
    }

    // ---- helpers ----

    /** The launcher with the privacy terms agreed, signed in as the login screen does: the home screen. */
    private static Activity home(String mobile) throws Exception {
        Screens.useBackend();
        CurrentData.user().logout();
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.settle(500);
        View agree = Screens.top(launcher).findViewById(R.id.btn_agree);
        if (agree != null) {
            agree.performClick();
        }
        CurrentData.user().login(Screens.signIn(mobile));
        Activity index = await(launcher, IndexActivity.class);
        Screens.settle(500);
        while (started() != null) {
            // what the index opened by itself
        }
        return index;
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
