package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.set.feedback.FeedbackActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;
import com.ixrorel.app.tools.SplashAdvertisingTool;
import com.ixrorel.app.widgets.ad.AdvertisingPictureWidget;
import com.ixrorel.basic.cache.AppSettingDefault;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.system.ActivityStack;
import com.ixrorel.basic.ui.BasicActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** First launch, SMS login, the invitation gate and the splash ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginFlowTest {

    @Before
    public void backend() throws IOException {
        Screens.useBackend();
        CurrentData.user().logout();
    }

    /** The screens built here drop their pending work (start-up tasks) so none of it runs into the next test. */
    @After
    public void stop() {
        for (BasicActivity page : ActivityStack.getInstance().getList()) {
            page.getDisposables().clear();
        }
    }

    /** Consent first (push set-up waits for it); declining closes, agreeing goes on to Index, then login. */
    @Test
    public void firstLaunchAsksConsent() throws Exception {
        LaunchActivity declined = launch(null);
        Screens.top(declined).findViewById(R.id.btn_no_agree).performClick();
        assertTrue(declined.isFinishing());
        LaunchActivity launcher = launch(null);
        Screens.settle(500);
        assertEquals("", pushToken());
        Screens.show(launcher, "login-1-privacy");
        Screens.top(launcher).findViewById(R.id.btn_agree).performClick();
        assertTrue(AppSettingDefault.HeGui.isAgree());
        Activity index = Screens.next(launcher);
        assertTrue(index instanceof IndexActivity);
        assertTrue(Screens.next(index) instanceof LoginCommonActivity);
        assertTrue(Screens.settle(5000, () -> !pushToken().isEmpty()));
    }

    /** Phone + SMS code; a wrong code is refused; the pending link opens; a returning user goes home. */
    @Test
    public void smsLoginOpensPendingLink() throws Exception {
        String phone = "13800000022";
        welcome(phone);
        LoginCommonActivity login = codeScreen(Uri.parse("talk://app/home/feedback"), phone);
        String code = backend.Server.sms(phone);
        type(login, R.id.code_input, code.charAt(0) == '0' ? "1" + code.substring(1) : "0" + code.substring(1));
        assertTrue(Screens.settle(5000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(CurrentData.user().isLogin());
        type(login, R.id.code_input, code);
        assertTrue(Screens.settle(5000, login::isFinishing));
        assertTrue(CurrentData.user().isLogin());
        Activity index = Screens.next(login);
        assertTrue(index instanceof IndexActivity);
        Screens.settle(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(Screens.next(index) instanceof FeedbackActivity);
        Activity home = Screens.next(launch(null));
        Screens.settle(1000);
        Screens.show(home, "login-2-home");
        assertTrue(home instanceof IndexActivity);
        assertFalse(home.isFinishing());
    }

    /** A new account invited by another user is held at the gate until it accepts that inviter. */
    @Test
    public void invitationGateLetsInOnAccept() throws Exception {
        String phone = "13800000042";
        JsonObject by = Screens.login("13800000041");
        Screens.call(by.get("accessToken").getAsString(), "/salon/maillist/invite", "mobile", phone);
        LoginCommonActivity login = codeScreen(null, phone);
        type(login, R.id.code_input, backend.Server.sms(phone));
        RecyclerView list = login.findViewById(R.id.recycler_view);
        assertTrue(Screens.settle(5000, () -> list.findViewHolderForAdapterPosition(1) != null));
        assertTrue(Screens.show(login, "login-4-invite").contains(by.get("displayName").getAsString()));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_accept).performClick();
        assertTrue(Screens.settle(5000, login::isFinishing));
        assertEquals(by.get("displayId").getAsString(), CurrentData.user().getInviteUser().getDisplayId());
        Activity next = Screens.next(login);
        assertTrue(next instanceof GuidanceCommonActivity);
        assertEquals(GuidanceCommonActivity.ChangeName, next.getIntent().getIntExtra("start", -1));
    }

    /** The start-up tasks fetch and keep the server's splash ad; the launcher shows it, then goes home. */
    @Test
    public void splashAdShownOnNextStart() throws Exception {
        String phone = "13800000072";
        welcome(phone);
        LoginCommonActivity login = codeScreen(null, phone);
        type(login, R.id.code_input, backend.Server.sms(phone));
        Screens.settle(5000, login::isFinishing);
        Screens.next(login);
        SplashAdvertisingTool tool = new SplashAdvertisingTool();
        assertTrue(Screens.settle(10000, () -> tool.getMediaDir(login).list() != null && tool.getMediaDir(login).list().length > 0));
        Screens.next(launch(null));
        assertTrue(Screens.settle(10000, () -> tool.info().getUrl() != null));
        LaunchActivity launcher = launch(null);
        assertTrue(((ViewGroup) launcher.findViewById(R.id.root_layout)).getChildAt(0) instanceof AdvertisingPictureWidget);
        Screens.settle(1200);
        Screens.show(launcher, "login-7-ad");
        assertTrue(Screens.settle(6000, launcher::isFinishing));
        assertTrue(Screens.next(launcher) instanceof IndexActivity);
    }

    private static LaunchActivity launch(Uri link) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, launch.setData(link)).setup().get();
    }

    private static String pushToken() {
        return SystemDefaults.getInstance().getValue("deviceToken", "");
    }

    /** Consent given, from the launcher to the code page of the login screen with the phone typed and the SMS sent. */
    private static LoginCommonActivity codeScreen(Uri link, String phone) throws IOException {
        AppSettingDefault.HeGui.agree();
        Activity index = Screens.next(launch(link));
        LoginCommonActivity login = (LoginCommonActivity) Screens.next(index);
        Screens.settle(300);
        Screens.show(login, "login-2-hint");
        login.findViewById(R.id.btn_to_login).performClick();
        Screens.settle(300);
        type(login, R.id.phone_input, phone);
        Screens.show(login, "login-2-phone");
        login.findViewById(R.id.btn_next).performClick();
        assertTrue(Screens.settle(5000, () -> login.findViewById(R.id.code_input) != null));
        Screens.show(login, "login-2-code");
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        Screens.settle(300);
    }

    /** An account the server lets straight in: signed in before, invited by another user, name chosen. */
    private static void welcome(String phone) throws IOException {
        JsonObject by = Screens.login(phone.substring(0, 10) + "9"), me = Screens.login(phone);
        Screens.call(by.get("accessToken").getAsString(), "/salon/maillist/invite", "mobile", phone);
        Screens.call(me.get("accessToken").getAsString(), "/salon/user/acceptInvitation", "userId", by.get("displayId").getAsString());
        Screens.call(me.get("accessToken").getAsString(), "/salon/user/modify", "displayName", "u" + phone);
    }
}
