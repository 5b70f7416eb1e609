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
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.page.index.IndexActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Events (browse, detail, share, create, edit, delete, co-hosts) and rankings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    private static final long DAY = 86_400_000L;
    private final List<Activity> opened = new ArrayList<>();
    private ActivityController<IndexActivity> launched;

    /** A friend's event with a co-host: its detail, follow all co-hosts, copy the link; live, its room is entered. */
    @Test
    public void eventDetailFollowsSharesAndEntersTheRoom() throws Exception {
        IndexActivity index = home("13900001801");
        JsonObject friend = Screens.friend("13900001802", "Dong", null);
        String token = friend.get("accessToken").getAsString();
        JsonObject guest = Screens.login("13900001803");
        Screens.call(guest.get("accessToken").getAsString(), "/salon/user/modify", "displayName", "Xi");
        String eventId = Screens.call(token, "/salon/event/create", "name", "周六诗歌会", "detail", "聊聊最近读的书",
                "coHostUids", guest.get("displayId").getAsString(), "noticeTime", String.valueOf(System.currentTimeMillis() + DAY))
                .get("eventId").getAsString();

        index.findViewById(R.id.top_icon_widget_1).performClick();
        FragmentActivity events = open(index);
        RecyclerView all = list(events, 0);
        assertTrue(Screens.settle(5000, () -> row(all, "周六诗歌会") != null));
        Screens.show(events, "event-list");
        row(all, "周六诗歌会").performClick();
        assertTrue(Screens.settle(5000, () -> dialogShows("聊聊最近读的书")));
        Screens.show(events, "event-detail");

        Screens.top(events).findViewById(R.id.notice_detail_follow_status_bt).performClick();
        Screens.settle(300);
        Screens.show(events, "event-follow");
        Screens.top(events).findViewById(R.id.follow_all_user_bt).performClick();
        assertTrue(Screens.settle(5000, () -> dialogShows("确定")));
        JsonArray follows = Screens.call(token, "/user/relation/getFans", "displayId", guest.get("displayId").getAsString())
                .getAsJsonArray("list");
        assertTrue(follows.toString(), follows.toString().contains(CurrentData.user().get().getId()));
        Screens.top(events).findViewById(R.id.ok_bt).performClick();

        Screens.settle(500); // the list drops a second tap on the same row within 500 ms
        row(all, "周六诗歌会").performClick();
        assertTrue(Screens.settle(5000, () -> dialogShows("聊聊最近读的书")));
        Screens.settle(1000);
        Screens.top(events).findViewById(R.id.notice_detail_copy_link_tv).performClick();
        ClipboardManager clip = (ClipboardManager) index.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("event=" + eventId));

        // the host opens the event's room; the link to the event now shows it live and enters it
        Screens.call(token, "/user/profile/getRealNameVerifyToken", "name", "Dong", "idCard", "11010119900101123X");
        Screens.call(token, "/user/profile/realNameVerify", "content", "{\"state\":\"1\",\"name\":\"Dong\",\"idCard\":\"11010119900101123X\"}");
        Screens.call(token, "/salon/room/createByEvent", "eventId", eventId);
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/schedule/detail?eventId=" + eventId));
        FragmentActivity linked = open(index);
        assertTrue(Screens.settle(5000, () -> dialogShows("进入房间")));
        Screens.show(linked, "event-live");
        Screens.top(linked).findViewById(R.id.btn_enter_room).performClick();
        assertTrue(Screens.settle(15000, () -> RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null));
        assertEquals("周六诗歌会", RoomServer.getInstance().getCurrent().getRoom().getTopic());
    }

    /** An event with a co-host is created, shows under "mine" and in the co-host's list, its time is edited to any minute, it is deleted. */
    @Test
    public void eventIsCreatedEditedAndDeleted() throws Exception {
        IndexActivity index = home("13900001811");
        JsonObject friend = Screens.friend("13900001812", "Nan", null);
        String token = friend.get("accessToken").getAsString();
        index.findViewById(R.id.top_icon_widget_1).performClick();
        FragmentActivity events = open(index);
        events.findViewById(R.id.add_notice_bt).performClick();
        Activity add = forResult(events);
        ((EditText) add.findViewById(R.id.edit_view)).setText("周三夜谈");
        ((EditText) add.findViewById(R.id.edit_view_ms)).setText("随便聊聊");
        add.findViewById(R.id.constr_add).performClick();
        Activity picker = forResult(add);
        RecyclerView friends = picker.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(5000, () -> row(friends, "Nan") != null));
        row(friends, "Nan").performClick();
        Screens.settle(300);
        Screens.show(picker, "event-cohost");
        picker.findViewById(R.id.sub_btn_over).performClick();
        back(add, picker);
        Screens.settle(300);
        Screens.show(add, "event-create");
        assertTrue(Screens.texts(add.getWindow().getDecorView()).contains("Nan"));
        add.findViewById(R.id.sub_btn_over).performClick();
        assertTrue(Screens.settle(5000, add::isFinishing));
        back(events, add);
        ((ViewPager) events.findViewById(R.id.notice_view_pager)).setCurrentItem(2);
        RecyclerView mine = list(events, 2);
        assertTrue(Screens.settle(5000, () -> row(mine, "周三夜谈") != null));
        Screens.show(events, "event-mine");
        JsonArray theirs = Screens.call(token, "/salon/event/myEvents").getAsJsonArray("list");
        assertEquals(1, theirs.size());
        assertEquals("周三夜谈", theirs.get(0).getAsJsonObject().get("name").getAsString());
        long before = theirs.get(0).getAsJsonObject().get("noticeTime").getAsLong();

        // edit: the hour wheel is turned and the event saved
        row(mine, "周三夜谈").findViewById(R.id.notice_detail_edit_tv).performClick();
        Activity edit = forResult(events);
        edit.findViewById(R.id.constr_select_time).performClick();
        Screens.settle(300);
        View hour = Screens.top(edit).findViewById(R.id.wv_hour);
        drag(hour, -hour.getHeight() / 5 * 3);
        // the minute wheel, at :00, turned back by one minute and held there comes to the hour's
        // last minute
        View minute = Screens.top(edit).findViewById(R.id.wv_minute);
        float x = minute.getWidth() / 2f;
        float y = minute.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        minute.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            minute.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + Math.min(i, 5) * minute.getHeight() / 25f, 0));
        }
        minute.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + minute.getHeight() / 5f, 0));
        Screens.settle(1000);
        Screens.show(edit, "event-time");
        Screens.top(edit).findViewById(R.id.btn_suer).performClick();
        String time = ((TextView) edit.findViewById(R.id.txt_data_time)).getText().toString();
        assertTrue(time, time.endsWith(":59"));
        edit.findViewById(R.id.sub_btn_over).performClick();
        assertTrue(Screens.settle(5000, edit::isFinishing));
        back(events, edit);
        JsonObject edited = Screens.call(token, "/salon/event/myEvents").getAsJsonArray("list").get(0).getAsJsonObject();
        long after = edited.get("noticeTime").getAsLong();
        assertFalse(before == after);
        assertEquals(time.split(":")[0], new SimpleDateFormat("H").format(new Date(after)));
        assertTrue(Screens.settle(5000, () -> row(mine, new SimpleDateFormat("HH:mm").format(new Date(after))) != null));
        Screens.show(events, "event-edited");

        // delete
        row(mine, "周三夜谈").findViewById(R.id.notice_detail_edit_tv).performClick();
        Activity remove = forResult(events);
        remove.findViewById(R.id.btn_remove_notice).performClick();
        Screens.settle(300);
        Screens.show(remove, "event-delete");
        Screens.top(remove).findViewById(R.id.follow_all_user_bt).performClick();
        assertTrue(Screens.settle(5000, remove::isFinishing));
        back(events, remove);
        assertTrue(Screens.settle(5000, () -> row(mine, "周三夜谈") == null));
        assertEquals(0, Screens.call(token, "/salon/event/myEvents").getAsJsonArray("list").size());
    }

    /** After a friend's gift the user is in the day's host ranking with their own place; a live host opens the room; the rules. */
    @Test
    public void giftPutsTheUserInTheDaysHostRanking() throws Exception {
        IndexActivity index = home("13900001821");
        JsonObject friend = Screens.friend("13900001822", "Bei", "北边的房间");
        String token = friend.get("accessToken").getAsString();
        String room = Screens.call(token, "/user/profile/getUser").getAsJsonObject("userStatus").get("roomId").getAsString();
        // the user is in the friend's room (as a feed card takes them) when the friend gives a coffee
        EventBus.getDefault().post(new JoinRoomEvent(room));
        assertTrue(Screens.settle(15000, () -> RoomServer.getInstance().getCurrent() != null));
        backend.Paid.recharge(friend.get("displayId").getAsString(), 6_600);
        Screens.call(token, "/salon/gift/send", "roomId", room, "giftId", "4", "toUserId", CurrentData.user().get().getId());
        RoomServer.getInstance().leaveChannel(false);
        Screens.settle(1000);

        index.findViewById(R.id.top_icon_widget_0).performClick();
        FragmentActivity ranking = open(index);
        ((ViewGroup) ranking.findViewById(R.id.layout_rank_tab)).getChildAt(1).performClick();
        View page = ranking.findViewById(R.id.viewPager);
        // other users' gifts of the day may come before; the user's own place is shown below the list
        assertTrue(Screens.settle(8000, () -> Screens.texts(page).contains(CurrentData.user().get().getDisplayName())
                && Screens.texts(page).matches("(?s).*第\\d+名.*")));
        Screens.show(ranking, "ranking-host-day");

        ranking.findViewById(R.id.btnRule).performClick();
        assertTrue(Screens.settle(3000, () -> ranking.getSupportFragmentManager().findFragmentByTag("rules_dialog_fragment") != null));
        Screens.show(ranking, "ranking-rules");
        ((androidx.fragment.app.DialogFragment) ranking.getSupportFragmentManager().findFragmentByTag("rules_dialog_fragment")).dismiss();

        ((ViewGroup) ranking.findViewById(R.id.layout_rank_tab)).getChildAt(2).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(page).contains("Bei")));
        Screens.show(ranking, "ranking-guard-day");
        rankRow(ranking, "Bei").findViewById(R.id.ivAvatar).performClick();
        assertTrue(Screens.settle(15000, () -> RoomServer.getInstance().getCurrent() != null));
        assertEquals("北边的房间", RoomServer.getInstance().getCurrent().getRoom().getTopic());
        assertTrue(ranking.isFinishing());
    }

    /** An event with an empty name isn't created: the form says what is missing and stays open. */
    @Test
    public void eventWithoutNameIsNotCreated() throws Exception {
        IndexActivity index = home("13900001831");
        index.findViewById(R.id.top_icon_widget_1).performClick();
        FragmentActivity events = open(index);
        events.findViewById(R.id.add_notice_bt).performClick();
        Activity add = forResult(events);
        ((EditText) add.findViewById(R.id.edit_view_ms)).setText("没有名字的活动");
        add.findViewById(R.id.sub_btn_over).performClick();
        Screens.settle(1000);
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, Screens.call(CurrentData.user().get().getAccessToken(), "/salon/event/myEvents").getAsJsonArray("list").size());
    }

    /** A co-host opens the event's room from its detail: real-name verification first, then the room. */
    @Test
    public void coHostVerifiesAndOpensTheEventsRoom() throws Exception {
        IndexActivity index = home("13900001841");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JsonObject friend = Screens.friend("13900001842", "Xin", null);
        Screens.call(friend.get("accessToken").getAsString(), "/salon/event/create", "name", "晚安电台", "coHostUids",
                CurrentData.user().get().getId(), "noticeTime", String.valueOf(System.currentTimeMillis() + DAY));
        index.findViewById(R.id.top_icon_widget_1).performClick();
        FragmentActivity events = open(index);
        RecyclerView all = list(events, 0);
        assertTrue(Screens.settle(5000, () -> row(all, "晚安电台") != null));
        row(all, "晚安电台").performClick();
        assertTrue(Screens.settle(5000, () -> dialogShows("开启房间")));
        Screens.show(events, "event-host");
        Screens.top(events).findViewById(R.id.btn_enter_room).performClick();
        assertTrue(Screens.settle(3000, () -> dialogShows("创建房间需要实名认证")));
        Screens.top(events).findViewById(R.id.btn_ok).performClick();
        Activity verify = forResult(events);
        ((EditText) verify.findViewById(R.id.edit_query)).setText("Xin");
        ((EditText) verify.findViewById(R.id.edit_code)).setText("11010119900101123X");
        verify.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(8000, verify::isFinishing));
        back(events, verify);
        assertTrue(Screens.settle(15000, () -> RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null));
        assertEquals("晚安电台", RoomServer.getInstance().getCurrent().getRoom().getTopic());
        assertTrue(events.isFinishing());
    }

    /** The link to an event whose room has closed shows it closed, with no way in and nothing to share. */
    @Test
    public void closedEventShowsNoWayIn() throws Exception {
        IndexActivity index = home("13900001851");
        JsonObject friend = Screens.friend("13900001852", "Lin", "开过的房间");
        String token = friend.get("accessToken").getAsString();
        String eventId = Screens.call(token, "/salon/event/create", "name", "昨晚的夜谈", "noticeTime",
                String.valueOf(System.currentTimeMillis() + DAY)).get("eventId").getAsString();
        String room = Screens.call(token, "/salon/room/createByEvent", "eventId", eventId).getAsJsonObject("room").get("roomId").getAsString();
        Screens.call(token, "/salon/room/end", "roomId", room);
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/schedule/detail?eventId=" + eventId));
        FragmentActivity linked = open(index);
        assertTrue(Screens.settle(5000, () -> dialogShows("昨晚的夜谈")));
        Screens.show(linked, "event-closed");
        View detail = Screens.top(linked);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.room_had_close_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_enter_room).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.share_ll).getVisibility());
    }

    @After
    public void close() {
        for (Activity a : opened) {
            a.finish();
        }
        opened.clear();
        if (launched != null) {
            launched.pause().stop().destroy();
        }
        if (RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null) {
            RoomServer.getInstance().leaveChannel(false);
        }
        Screens.stopServices();
        CurrentData.user().logout();
    }

    private IndexActivity home(String mobile) throws Exception {
        launched = Screens.home(mobile);
        return launched.get();
    }

    /** The activity the app started last, created and resumed. */
    private FragmentActivity open(Activity from) {
        Screens.settle(300);
        FragmentActivity next = Screens.next(from);
        assertNotNull(next);
        opened.add(next);
        return next;
    }

    /** The activity the page started for a result, created and resumed. */
    private Activity forResult(Activity page) throws Exception {
        Screens.settle(300);
        Intent intent = shadowOf(page).peekNextStartedActivityForResult().intent;
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        opened.add(next);
        return next;
    }

    /** The page gets the result of the activity it started, as the phone hands it back. */
    private static void back(Activity page, Activity done) {
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Screens.settle(300);
    }

    /** The list of the events screen's tab. */
    private static RecyclerView list(FragmentActivity events, int tab) {
        ViewPager pager = events.findViewById(R.id.notice_view_pager);
        Screens.settle(300);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.requireView().findViewById(R.id.notice_list_view);
    }

    /** The row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown ranking row that holds the text. */
    private static View rankRow(Activity ranking, String text) {
        View found = null;
        for (View v : ranking.findViewById(R.id.viewPager).getTouchables()) {
            if (v.getId() == R.id.ivAvatar && Screens.texts((View) v.getParent()).contains(text)) {
                found = (View) v.getParent();
            }
        }
        assertNotNull(text, found);
        return found;
    }

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** A finger drags the view by dy and lets go slowly. */
    private static void drag(View view, int dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
