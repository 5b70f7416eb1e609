package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.room.RoomTrayFragment;
import com.ixrorel.app.page.room.viewmodel.RoomViewModel;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.view.room.TopWidgetUtil;

import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

/** Voice rooms (create, join, tray, stage, private rooms, invitations), each from the app's start, with a second user over HTTP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomJobsTest extends Screens.RoomWalk {

    /**
     * The user creates a room, a second user joins and raises a hand, the host sees the
     * hand, invites them up and the grid shows them as a speaker; the host ends the room and sees the summary.
     */
    @Test
    public void hostCreatesGuestRaisesHandIsInvitedUpThenHostEnds() throws Exception {
        String room = hostRoom("13915000001", "周末聊聊");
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
        assertTrue(Screens.settle(8000, () -> Screens.texts(Screens.top(index)).contains("观众人数\n2\n")));
        Screens.show(index, "room-09-summary");
        assertNull(room(index));
        assertNull(RoomServer.getInstance().getCurrent());
        assertEquals(2, Screens.post(new ArrayList<>(), "/salon/room/getStatus", "roomId", room).get("data").getAsInt());
    }

    /** Creating a room's checks: the microphone permission first, then real-name verification, which a private room skips. */
    @Test
    public void createAsksForTheMicThenRealNameUnlessPrivate() throws Exception {
        FragmentActivity index = home("13915000021");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        index.findViewById(R.id.btn_create_room).performClick();
        FragmentActivity create = (FragmentActivity) next(index);
        Screens.settle(1000);
        ((TextView) create.findViewById(R.id.etTopic)).setText("开放话题");
        create.findViewById(R.id.btn_create_room).performClick();
        Screens.settle(300);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        create.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        Screens.settle(300);
        assertTrue(Screens.show(create, "room-21-real-name").contains("创建房间需要实名认证"));
        Screens.top(create).findViewById(R.id.btn_ok).performClick();
        assertEquals(RealNameVerifiedActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertNull(RoomServer.getInstance() == null ? null : RoomServer.getInstance().getCurrent());

        tap(create, "私密房间");
        create.findViewById(R.id.btn_create_room).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null));
        assertEquals(3, RoomServer.getInstance().getCurrent().getRoom().getType());
        assertEquals("开放话题", RoomServer.getInstance().getCurrent().getRoom().getTopic());
    }

    /** The host of an upcoming event opens its room from the event's card; the co-host may join it. */
    @Test
    public void openTheRoomOfAnEvent() throws Exception {
        Screens.useBackend();
        Guest me = user("13915000031", true);
        Guest cohost = user("13915000032", false);
        String event = Screens.call(me.token, "/salon/event/create", "name", "新书分享会", "noticeTime",
                String.valueOf(System.currentTimeMillis() + 3_600_000), "coHostUids", cohost.id).get("eventId").getAsString();
        FragmentActivity index = home("13915000031");
        tap(feed(index), "新书分享会");
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains("开启房间")));
        Screens.show(index, "room-31-event");
        Screens.top(index).findViewById(R.id.btn_enter_room).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && RoomServer.getInstance().getCurrent() != null));
        String room = RoomServer.getInstance().getCurrent().getRoom().getId();
        assertEquals("新书分享会", RoomServer.getInstance().getCurrent().getRoom().getTopic());
        assertEquals(room, Screens.call(CurrentData.user().get().getAccessToken(), "/salon/event/queryById", "eventId", event)
                .get("roomId").getAsString());
        // the join reaches the user as a push on the long link, which signs in beside the room
        assertTrue(Screens.settle(8000, () -> Screens.online(cohost.token, CurrentData.user().get().getId())));
        Screens.call(cohost.token, "/salon/room/join", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getAudiences().contains(new RoomUserBean(cohost.id))));
    }

    /**
     * A listener joins from the home feed: the host among the speakers, the gift panel and the top
     * ranking loaded; someone the host follows comes into the inner circle and goes again, by push.
     */
    @Test
    public void listenerJoinsFromTheFeedAndSeesOthersComeAndGo() throws Exception {
        Guest host = listenIn("13915000041", "13915000043", "夜谈");
        Guest fan = user("13915000042", false);
        assertEquals(room, RoomServer.getInstance().getCurrent().getRoom().getId());
        assertFalse(RoomServer.getInstance().getCurrent().getSetting().getRole().isSpeak());
        assertTrue(RoomServer.getInstance().getAudiences().contains(CurrentData.user().get()));
        RoomViewModel data = new ViewModelProvider(index).get(RoomViewModel.class);
        assertTrue(Screens.settle(5000, () -> data.getGiftList().getValue() != null && !data.getGiftList().getValue().isEmpty()
                && data.getTopUserRanking().getValue() != null && data.getTopUserRanking().getValue().size() == 2));

        Screens.call(host.token, "/user/relation/follow", "displayFollowId", fan.id);
        Screens.call(fan.token, "/salon/room/join", "roomId", room, "mic", "0");
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getVips().contains(new RoomUserBean(fan.id))));
        RecyclerView grid = room(index).getView().findViewById(R.id.list_view);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        Screens.settle(500);
        Screens.show(index, "room-41-listener");
        String shown = Screens.texts(room(index).getView());
        assertTrue(shown, shown.contains("内场") && shown.contains(fan.id));
        Screens.call(fan.token, "/salon/room/quit", "roomId", room);
        assertTrue(Screens.settle(5000, () -> !Screens.texts(room(index).getView()).contains("内场")));
        assertFalse(RoomServer.getInstance().getVips().contains(new RoomUserBean(fan.id)));
    }

    /** The room shrinks to the tray and keeps playing with its notification; tapping the tray restores it. */
    @Test
    public void trayKeepsTheRoomAndItsNotification() throws Exception {
        listenIn("13915000051", "13915000052", "后台听");
        NotificationManager notifications = (NotificationManager) index.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.settle(3000, () -> shadowOf(notifications).getNotification(1 << 20) != null));

        room(index).getView().findViewById(R.id.btn_close).performClick();
        Fragment parent = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        assertTrue(Screens.settle(3000, () -> parent.getChildFragmentManager().findFragmentByTag("tray") instanceof RoomTrayFragment));
        assertNull(room(index));
        Screens.show(index, "room-51-tray");
        assertEquals(room, RoomServer.getInstance().getCurrent().getRoom().getId());
        assertNotNull(shadowOf(notifications).getNotification(1 << 20));

        parent.getChildFragmentManager().findFragmentByTag("tray").getView().performClick();
        assertTrue(Screens.settle(3000, () -> room(index) != null));
        assertEquals(room, RoomServer.getInstance().getCurrent().getRoom().getId());
    }

    /**
     * Raising a hand, the listener's side: the first-time prompt raises a hand, the more sheet takes it back; once the
     * host closes hands, the sheet says so.
     */
    @Test
    public void listenerRaisesAndCancelsAHandUntilTheHostClosesHands() throws Exception {
        // a fresh install has seen no first-time tips (the app keeps them in a static)
        java.lang.reflect.Field tips = com.ixrorel.app.library.dao.TipsData.class.getDeclaredField("configBean");
        tips.setAccessible(true);
        java.lang.reflect.Constructor<?> unseen = tips.getType().getDeclaredConstructor();
        unseen.setAccessible(true);
        tips.set(CurrentData.tips(), unseen.newInstance());
        Guest host = listenIn("13915000061", "13915000062", "举手试试");
        assertTrue(Screens.settle(8000, () -> Screens.texts(Screens.top(index)).contains("举手后，主持人同意即可上麦发言")));
        Screens.show(index, "room-61-first-prompt");
        Screens.top(index).findViewById(R.id.btn_ok).performClick();
        int me = RoomServer.getInstance().getCurrent().getRoomUserId();
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getRaiseHands().contains(new RoomUserBean(me))));

        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        TextView hand = Screens.top(index).findViewById(R.id.btn_hand).findViewById(R.id.tv_title);
        assertEquals("取消上麦", hand.getText().toString());
        hand.performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(Screens.top(index)).contains("取消举手"));
        Screens.top(index).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> "申请上麦".contentEquals(hand.getText())));
        assertFalse(RoomServer.getInstance().getRaiseHands().contains(new RoomUserBean(me)));

        Screens.call(host.token, "/salon/room/changeRaiseHand", "roomId", room, "type", "3");
        assertTrue(Screens.settle(5000, () -> "禁止发言".contentEquals(hand.getText())));
        Screens.show(index, "room-62-hands-closed");
    }

    /**
     * An invitation to speak, the invitee's side, and leaving the stage: the host's invitation pops up, accepting puts
     * the user among the speakers with the mic heartbeat running; leaving the stage stops it; leaving the room
     * as a listener asks nothing and closes the host's member page opened from it.
     */
    @Test
    public void invitedListenerTakesTheStageLeavesItAndLeaves() throws Exception {
        Guest host = listenIn("13915000071", "13915000072", "上台聊");
        String me = CurrentData.user().get().getId();
        Screens.settle(2500);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }

        Screens.call(host.token, "/salon/room/inviteToSpeaker", "roomId", room, "invitee", me);
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains("邀请你加入嘉宾席发言")));
        Screens.show(index, "room-71-invited");
        Screens.top(index).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> isSpeaker(me) && RoomServer.getInstance().getCurrent().getSetting().getRole().isSpeak()));
        assertTrue(mikeBeating());
        assertEquals(View.VISIBLE, index.findViewById(R.id.btn_room_mike).getVisibility());
        Screens.show(index, "room-72-on-stage");

        RecyclerView grid = room(index).getView().findViewById(R.id.list_view);
        tap(grid, me);
        Activity card = next(index);
        Screens.settle(1000);
        Screens.show(card, "room-73-own-card");
        card.findViewById(R.id.btn_remove).performClick();
        assertTrue(Screens.settle(5000, () -> !isSpeaker(me)));
        assertFalse(RoomServer.getInstance().getCurrent().getSetting().getRole().isSpeak());
        assertFalse(mikeBeating());

        Screens.settle(1000);
        tap(grid, host.id);
        Activity hostCard = next(index);
        index.findViewById(R.id.btn_leave).performClick();
        assertTrue(Screens.settle(5000, () -> room(index) == null));
        assertNull(RoomServer.getInstance().getCurrent());
        assertTrue(hostCard.isFinishing());
        assertFalse(Screens.call(host.token, "/salon/room/getMembersByRoomId", "roomId", room).toString().contains(me));
    }

    /**
     * The host's side of the stage and of raised hands: the host's own mic and speaking, inviting listeners up from the speakers'
     * footer and from a raised hand, then on members: mute, make admin, move to the audience, kick out; and
     * who may raise hands.
     */
    @Test
    public void hostSpeaksAndModeratesMembers() throws Exception {
        String room = hostRoom("13915000081", "主持练习");
        String me = CurrentData.user().get().getId();
        Guest a = user("13915000082", false);
        Guest b = user("13915000083", false);
        Screens.call(a.token, "/salon/room/join", "roomId", room, "mic", "1");
        Screens.call(b.token, "/salon/room/join", "roomId", room, "mic", "1");

        index.findViewById(R.id.btn_room_mike).performClick();
        assertTrue(Screens.settle(5000, () -> !member(a, room, me).get("isMute").getAsBoolean()
                && !RoomServer.getInstance().getCurrent().getSetting().isMute()));
        RtcEngine.microphoneLevel = 80;
        RecyclerView grid = room(index).getView().findViewById(R.id.list_view);
        assertTrue(Screens.settle(3000, () -> grid.getChildAt(1).findViewById(R.id.tag_speak).getVisibility() == View.VISIBLE));
        Screens.show(index, "room-81-host-speaks");
        RtcEngine.microphoneLevel = 0;

        tap(grid, "邀请上麦");
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains(a.id)));
        Screens.show(index, "room-82-invite-up");
        tap((RecyclerView) Screens.top(index).findViewById(R.id.recyclerView), a.id, R.id.btnInvite);
        Screens.settle(1000);
        Screens.call(a.token, "/salon/room/agreeToSpeaker", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> isSpeaker(a.id)));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.call(b.token, "/salon/room/raiseHands", "roomId", room, "handType", "1");
        assertTrue(Screens.settle(5000, () -> TopWidgetUtil.window != null && TopWidgetUtil.window.isShowing()));
        TopWidgetUtil.window.getContentView().findViewById(R.id.btn_ok).performClick();
        Screens.settle(1000);
        Screens.call(b.token, "/salon/room/agreeToSpeaker", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> isSpeaker(b.id)));

        Activity card = card(index, a.id);
        card.findViewById(R.id.btn_mike).performClick();
        assertTrue(Screens.settle(5000, () -> member(a, room, a.id).get("isMute").getAsBoolean()));
        Screens.show(card, "room-83-member-card");
        card.findViewById(R.id.btn_to_admin).performClick();
        assertTrue(Screens.settle(5000, () -> member(a, room, a.id).get("isAdmin").getAsBoolean()));
        Screens.settle(2500);
        card = card(index, a.id);
        card.findViewById(R.id.btn_to_audience).performClick();
        assertTrue(Screens.settle(5000, () -> !isSpeaker(a.id)));
        assertFalse(member(a, room, a.id).get("isSpeaker").getAsBoolean());

        card = card(index, b.id);
        card.findViewById(R.id.btn_call_police).performClick();
        Screens.settle(300);
        Screens.top(card).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> !isSpeaker(b.id)));
        assertEquals(5013, Screens.post(headers(b), "/salon/room/join", "roomId", room).get("code").getAsInt());

        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(R.id.btn_hand).findViewById(R.id.tv_title).performClick();
        Activity hands = next(index);
        hands.findViewById(R.id.btn_edit).performClick();
        Screens.settle(300);
        window("禁止举手").findViewById(R.id.item_3).performClick();
        assertTrue(Screens.settle(5000, () -> "禁止举手".contentEquals(((TextView) hands.findViewById(R.id.btn_room_raise_hand)).getText())
                && RoomServer.getInstance().getCurrent().getRoom().getRiseType() == 3));
        assertEquals(5006, Screens.post(headers(a), "/salon/room/raiseHands", "roomId", room, "handType", "1").get("code").getAsInt());
    }

    /**
     * The user's private room; a friend can't come in until invited from the room's invite sheet; the
     * sheet's share row copies the room's link.
     */
    @Test
    public void inviteAFriendIntoAPrivateRoomAndShareIt() throws Exception {
        Screens.useBackend();
        Guest friend = user("13915000091", false);
        Guest me = user("13915000092", false);
        Screens.call(friend.token, "/user/relation/follow", "displayFollowId", me.id);
        Screens.call(me.token, "/user/relation/follow", "displayFollowId", friend.id);
        FragmentActivity index = home("13915000092");
        index.findViewById(R.id.btn_create_room).performClick();
        Activity create = next(index);
        Screens.settle(1000);
        ((TextView) create.findViewById(R.id.etTopic)).setText("小圈子");
        tap(create, "私密房间");
        create.findViewById(R.id.btn_create_room).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null));
        String room = RoomServer.getInstance().getCurrent().getRoom().getId();
        assertEquals(5013, Screens.post(headers(friend), "/salon/room/join", "roomId", room).get("code").getAsInt());

        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(R.id.btn_share).performClick();
        Activity invite = next(index);
        RecyclerView friends = invite.findViewById(R.id.list_view);
        assertTrue(Screens.settle(5000, () -> Screens.texts(friends).contains(friend.id)));
        Screens.show(invite, "room-91-invite-friends");
        tap(friends, friend.id);
        Screens.top(invite).findViewById(R.id.btn_ok).performClick();
        Screens.settle(1000);
        Screens.call(friend.token, "/salon/room/join", "roomId", room, "mic", "1");
        // the host follows the friend: the inner circle
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getVips().contains(new RoomUserBean(friend.id))));

        RecyclerView share = invite.findViewById(R.id.widget_share).findViewById(R.id.recyclerview);
        tap(share, "复制链接");
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("room=" + room));
    }

    /** A pushed invitation pops up at home; accepting it opens that room. */
    @Test
    public void pushedInvitationOpensThatRoom() throws Exception {
        Screens.useBackend();
        Guest friend = user("13915000101", false);
        FragmentActivity index = home("13915000102");
        String room = openRoom(friend, "3", "悄悄话", "invitee", CurrentData.user().get().getId());
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains("邀请你加入房间")));
        assertTrue(Screens.show(index, "room-101-invitation").contains("悄悄话"));
        Screens.top(index).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && isSpeaker(friend.id)));
        assertEquals(room, RoomServer.getInstance().getCurrent().getRoom().getId());
    }

    /** Joining another room as a listener leaves the first; the host ending a room closes it here too. */
    @Test
    public void joiningAnotherRoomLeavesTheFirstAndAnEndedRoomCloses() throws Exception {
        Guest first = listenIn("13915000111", "13915000112", "第一间");
        String me = CurrentData.user().get().getId();
        Guest second = user("13915000113", true);
        String other = openRoom(second, "1", "第二间");
        room(index).getView().findViewById(R.id.btn_close).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(feed(index)).contains("第二间")));
        tap(feed(index), "第二间");
        assertTrue(Screens.settle(8000, () -> room(index) != null && isSpeaker(second.id)));
        assertEquals(other, RoomServer.getInstance().getCurrent().getRoom().getId());
        assertFalse(Screens.call(first.token, "/salon/room/getMembersByRoomId", "roomId", room).toString().contains(me));

        Screens.call(second.token, "/salon/room/end", "roomId", other);
        assertTrue(Screens.settle(5000, () -> room(index) == null && RoomServer.getInstance().getCurrent() == null));
    }

    /** The member as the room's member list shows it to the guest. */
    static JsonObject member(Guest g, String room, String id) {
        try {
            JsonObject all = Screens.call(g.token, "/salon/room/getMembersByRoomId", "roomId", room);
            for (String row : new String[]{"speaker", "followed", "others"}) {
                for (com.google.gson.JsonElement m : all.getAsJsonArray(row)) {
                    if (id.equals(m.getAsJsonObject().get("displayId").getAsString())) {
                        return m.getAsJsonObject();
                    }
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(id + " not in " + room);
    }

    /** Whether the long link's mic heartbeat runs (RTMServer's timer of OpenMikeHeartbeatTask). */
    static boolean mikeBeating() throws Exception {
        java.lang.reflect.Field rtm = RoomServer.class.getDeclaredField("rtmServer");
        rtm.setAccessible(true);
        Object server = rtm.get(RoomServer.getInstance());
        java.lang.reflect.Field beat = server.getClass().getDeclaredField("openMikeDisposable");
        beat.setAccessible(true);
        io.reactivex.rxjava3.disposables.Disposable d = (io.reactivex.rxjava3.disposables.Disposable) beat.get(server);
        return d != null && !d.isDisposed();
    }
}
