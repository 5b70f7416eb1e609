package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.room.RoomTrayFragment;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.service.PlayerService;
import com.ixrorel.app.view.room.TopWidgetUtil;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Issue 15: voice rooms part 1 (jobs 13-22), each from the app's start, with a second user over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Jobs 13, 15, 17, 18, 19: the user creates a room, a second user joins and raises a hand, the host sees the
     * hand, invites them up and the grid shows them as a speaker; the host ends the room and sees the summary.
     */
    @Test
    public void hostCreatesGuestRaisesHandIsInvitedUpThenHostEnds() throws Exception {
        Screens.useBackend();
        user("13915000001", true);
        FragmentActivity index = home("13915000001");
        String room = hostRoom(index, "周末聊聊");
        Screens.show(index, "room-02-host");
        assertTrue(isSpeaker(CurrentData.user().get().getId()));
        assertTrue(RoomServer.getInstance().getCurrent().getSetting().isAdmin());

        Guest guest = user("13915000002", false);
        Screens.call(guest.token, "/salon/room/join", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getAudiences().contains(new RoomUserBean(guest.id))));
        Screens.show(index, "room-03-guest-joined");

        Screens.call(guest.token, "/salon/room/raiseHands", "roomId", room, "handType", "1");
        assertTrue(Screens.settle(5000, () -> TopWidgetUtil.window != null && TopWidgetUtil.window.isShowing()));
        assertTrue(Screens.show(index, "room-04-hand-popup").contains(guest.id + " 举手发言"));
        TopWidgetUtil.window.getContentView().findViewById(R.id.btn_cancel).performClick();

        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(R.id.btn_hand).findViewById(R.id.tv_title).performClick();
        Activity hands = next(index);
        RecyclerView list = hands.findViewById(R.id.list_view);
        assertTrue(Screens.settle(3000, () -> list.getChildCount() == 1));
        assertTrue(Screens.show(hands, "room-05-hands").contains(guest.id));
        list.getChildAt(0).findViewById(R.id.btn_chat).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(hands.getWindow().getDecorView()).contains("暂无举手用户")));
        Screens.show(hands, "room-06-invited");
        hands.finish();
        ShadowDialog.getLatestDialog().onBackPressed();

        Screens.call(guest.token, "/salon/room/agreeToSpeaker", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> isSpeaker(guest.id)));
        assertTrue(Screens.show(index, "room-07-guest-speaks").contains(guest.id));

        index.findViewById(R.id.btn_leave).performClick();
        Screens.settle(300);
        assertTrue(Screens.show(index, "room-08-end-warning").contains("关闭"));
        Screens.top(index).findViewById(R.id.btn_close).performClick();
        assertTrue(Screens.settle(8000, () -> Screens.texts(Screens.top(index)).contains("最高在线")));
        String summary = Screens.show(index, "room-09-summary");
        assertTrue(summary, summary.contains("观众人数\n2\n"));
        assertNull(room(index));
        assertNull(RoomServer.getInstance().getCurrent());
        assertEquals(2, Screens.post(new ArrayList<>(), "/salon/room/getStatus", "roomId", room).get("data").getAsInt());
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        RtcEngine.microphoneLevel = 0;
        if (RoomServer.getInstance() != null) {
            RoomServer.getInstance().leaveChannel(false);
        }
        Screens.stopServices();
        CurrentData.user().logout();
    }

    /** A user acting over plain HTTP. */
    static final class Guest {
        final String token, id;

        Guest(JsonObject member) {
            token = member.get("accessToken").getAsString();
            id = member.get("displayId").getAsString();
        }
    }

    /** Signs a user in over HTTP, real-name verified first when asked (open rooms need it). */
    static Guest user(String mobile, boolean verified) throws IOException {
        Guest g = new Guest(Screens.login(mobile));
        if (verified) {
            Screens.call(g.token, "/user/profile/getRealNameVerifyToken", "name", "张三", "idCard", "110101199001011234");
            JsonObject content = new JsonObject();
            content.addProperty("state", "1");
            content.addProperty("name", "张三");
            content.addProperty("idCard", "110101199001011234");
            Screens.call(g.token, "/user/profile/realNameVerify", "content", content.toString());
        }
        return g;
    }

    /** The guest opens a room over HTTP: its id. */
    static String openRoom(Guest g, String type, String topic, String... more) throws IOException {
        String[] form = new String[4 + more.length];
        form[0] = "type";
        form[1] = type;
        form[2] = "topic";
        form[3] = topic;
        System.arraycopy(more, 0, form, 4, more.length);
        return Screens.call(g.token, "/salon/room/create", form).getAsJsonObject("room").get("roomId").getAsString();
    }

    /**
     * The app from its start: the launcher, the privacy consent, the user signed in as the login screen does,
     * RECORD_AUDIO granted; the index it opens.
     */
    FragmentActivity home(String mobile) throws Exception {
        Screens.useBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        opened.add(c);
        Screens.settle(500);
        View agree = Screens.top(c.get()).findViewById(R.id.btn_agree);
        if (agree != null) {
            agree.performClick();
        }
        CurrentData.user().login(Screens.signIn(mobile));
        FragmentActivity index = (FragmentActivity) next(c.get());
        assertTrue(index instanceof IndexActivity);
        Screens.settle(3000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the index opened by itself
        }
        return index;
    }

    /** The user creates an open room from the home screen: its id, once the room shows. */
    String hostRoom(FragmentActivity index, String topic) throws Exception {
        index.findViewById(R.id.btn_create_room).performClick();
        Activity create = next(index);
        Screens.settle(1000);
        ((TextView) create.findViewById(R.id.etTopic)).setText(topic);
        Screens.show(create, "room-01-create");
        create.findViewById(R.id.btn_create_room).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && room(index).getView() != null));
        assertTrue(create.isFinishing());
        Screens.settle(1000);
        return RoomServer.getInstance().getCurrent().getRoom().getId();
    }

    /** The room shown in the index, or null. */
    static Fragment room(FragmentActivity index) {
        Fragment f = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        return f == null || !f.isAdded() ? null : f.getChildFragmentManager().findFragmentByTag("room");
    }

    /** Whether the room's grid shows the user among the speakers. */
    static boolean isSpeaker(String id) {
        return RoomServer.getInstance() != null && RoomServer.getInstance().getSpeakers().contains(new RoomUserBean(id));
    }

    /** Taps the first item of the list that shows the text. */
    static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                Screens.settle(300);
                return;
            }
        }
        throw new AssertionError("no item shows " + text + ": " + Screens.texts(list));
    }

    /** As Screens.next, keeping the controller for the end of the test. */
    Activity next(Activity from) throws Exception {
        Screens.settle(8000, () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        return c.get();
    }
}
