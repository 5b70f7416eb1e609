package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.internal.InternalHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app against the backend stand-in, its long link, and a second user acting over plain HTTP. */
@RunWith(RobolectricTestRunner.class)
public class BackendLinkTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * A returning user logs in with the printed SMS code, the long link signs in, the session survives a
     * restart, and a second user's follow shows on the user's own page.
     */
    @Test
    public void smsLoginLongLinkRestartAndSecondUser() throws Exception {
        Screens.useBackend();
        String phone = "13908080801";
        String other = Screens.login("13908080802").get("accessToken").getAsString();
        String otherId = Screens.call(other, "/user/profile/getUser").get("displayId").getAsString();
        Screens.call(other, "/salon/maillist/invite", "mobile", phone);
        String first = Screens.login(phone).get("accessToken").getAsString();
        Screens.call(first, "/salon/user/acceptInvitation", "userId", otherId);
        String me = Screens.call(first, "/salon/user/modify", "displayName", "u13908080801").get("displayId").getAsString();

        // the app's statics outlive Robolectric's fresh Application: start as a fresh install
        CurrentData.user().logout();
        RoomServer.recycle(RuntimeEnvironment.getApplication());
        Activity index = next(launch());
        Activity login = next(index);
        login.findViewById(R.id.btn_to_login).performClick();
        Screens.settle(300);
        ((EditText) login.findViewById(R.id.phone_input)).setText(phone);
        login.findViewById(R.id.btn_next).performClick();
        assertTrue(Screens.settle(5000, () -> login.findViewById(R.id.code_input) != null));
        ((EditText) login.findViewById(R.id.code_input)).setText(backend.Server.sms(phone));
        assertTrue(Screens.settle(5000, login::isFinishing));
        assertTrue(next(login) instanceof IndexActivity);
        String token = CurrentData.user().get().getAccessToken();
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv/mmkv.default");
        assertTrue(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8).contains(token));
        assertTrue("long link login", Screens.settle(8000, () -> Screens.online(other, me)));

        // restart: every screen and the long-link service go away, then the launcher starts again
        shutDown();
        assertTrue(Screens.settle(5000, () -> !Screens.online(other, me)));
        Screens.bindServices();
        Activity home = next(launch());
        Screens.settle(300);
        assertTrue(home instanceof IndexActivity && !home.isFinishing());
        assertEquals(me, CurrentData.user().get().getId());
        assertEquals(token, CurrentData.user().get().getAccessToken());
        assertTrue("long link login after restart", Screens.settle(8000, () -> Screens.online(other, me)));

        Screens.call(other, "/user/relation/follow", "displayFollowId", me);
        home.findViewById(R.id.iv_avatar).performClick();
        Activity page = next(home);
        assertTrue(Screens.settle(5000, () -> "1".contentEquals(((TextView) page.findViewById(R.id.txt_fans_num)).getText())));
    }

    /** The server checks the app's request signature: a changed value or signature answers 1000, on which the app logs out. */
    @Test
    public void tamperedSignatureIsRefused() throws Exception {
        Screens.useBackend();
        List<NameValuePair> headers = new InternalHeader().getHeaders(false, new String[][]{{"mobile", "13908080803"}}, null);
        assertEquals(1, Screens.post(headers, "/user/secure/sendSms", "mobile", "13908080803").get("code").getAsInt());
        assertEquals(1000, Screens.post(headers, "/user/secure/sendSms", "mobile", "13908080804").get("code").getAsInt());
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).getName().equals("sk")) {
                String sk = headers.get(i).getValue();
                headers.set(i, new NameValuePair("sk", (sk.charAt(0) == '0' ? "1" : "0") + sk.substring(1)));
            }
        }
        assertEquals(1000, Screens.post(headers, "/user/secure/sendSms", "mobile", "13908080803").get("code").getAsInt());
    }

    @After
    public void close() {
        shutDown();
        CurrentData.user().logout();
    }

    /** Destroys every screen opened and the app's services. */
    private void shutDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        Screens.stopServices();
    }

    private Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        opened.add(c);
        Screens.settle(300);
        if (Screens.top(c.get()).findViewById(R.id.btn_agree) != null) {
            Screens.top(c.get()).findViewById(R.id.btn_agree).performClick();
        }
        return c.get();
    }

    /** As Screens.next, keeping the controller so that the restart can destroy the activity. */
    private Activity next(Activity from) throws Exception {
        Screens.settle(8000, () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        return c.get();
    }
}
