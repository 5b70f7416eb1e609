package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.page.index.FriendsFragment;
import com.ixrorel.app.page.index.HomeFragment;
import com.ixrorel.app.page.index.IndexActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home feed, the home header, the friends drawer and the global message banner, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private JsonObject friend;

    /** A friend's room is in the home feed, and tapping its card enters that room. */
    @Test
    public void feedCardEntersFriendsRoom() throws Exception {
        FragmentActivity index = home("13900001401", "13900001402", "周五夜聊");
        RecyclerView feed = page(index, HomeFragment.class).requireView().findViewById(R.id.list_view);
        assertTrue(Screens.settle(5000, () -> Screens.card(feed, "周五夜聊") != null));
        Screens.card(feed, "周五夜聊").performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && room(index).getView() != null));
        assertEquals("周五夜聊", RoomServer.getInstance().getCurrent().getRoom().getTopic());
    }

    /** The header's parts open their screens: the top icons their links, the invite card, recommended people, ranking, avatar and search. */
    @Test
    public void headerPartsOpenTheirScreens() throws Exception {
        FragmentActivity index = home("13900001411", "13900001412", "榜单房");
        // the ranking comes from gifts given: the friend gives a guest a coffee in the friend's room
        String token = friend.get("accessToken").getAsString();
        backend.Paid.recharge(friend.get("displayId").getAsString(), 6_600);
        String guest = Screens.login("13900001413").get("accessToken").getAsString();
        String room = Screens.call(token, "/user/profile/getUser").getAsJsonObject("userStatus").get("roomId").getAsString();
        Screens.call(guest, "/salon/room/join", "roomId", room);
        Screens.call(token, "/salon/gift/send", "roomId", room, "giftId", "4", "toUserId", Screens.call(guest, "/user/profile/getUser")
                .get("displayId").getAsString());
        index = reopen(index);
        View icon = index.findViewById(R.id.top_icon_widget_0);
        assertTrue(Screens.settle(5000, () -> "排行榜".contentEquals(icon.getContentDescription() + "")));
        View rank = index.findViewById(R.id.layout_rank);
        assertTrue(Screens.settle(5000, () -> rank.getVisibility() == View.VISIBLE));
        Screens.settle(1500);
        Screens.show(index, "home-header");
        Object[][] taps = {
                {R.id.top_icon_widget_0, "page.ranking.activity.RankingActivity"},
                {R.id.top_icon_widget_1, "page.notice.NoticeActivity"},
                {R.id.constr_top_body, "page.invite.InviteListActivity"},
                {R.id.linear_follows_body, "page.search.SearchRecommendActivity"},
                {R.id.layout_rank, "page.ranking.activity.RankingActivity"},
                {R.id.iv_avatar, "page.user.UserHomeActivity"},
                {R.id.search_bt, "page.search.SearchRecommendActivity"},
        };
        for (Object[] tap : taps) {
            index.findViewById((Integer) tap[0]).performClick();
            Screens.settle(300);
            Intent intent = started();
            assertEquals(tap[1] + "", "com.ixrorel.app." + tap[1], intent == null ? null : intent.getComponent().getClassName());
        }
        // an icon that comes without a link doesn't keep the icons after it from being set
        backend.Routes.iconWithoutLink(1);
        try {
            View last = reopen(index).findViewById(R.id.top_icon_widget_2);
            assertTrue(Screens.settle(5000, () -> "消息".contentEquals(last.getContentDescription() + "")));
        } finally {
            backend.Routes.iconWithoutLink(-1);
        }
    }

    /** The drawer lists the online friend; the avatar opens their profile, the row starts a private room with them. */
    @Test
    public void friendsDrawerOpensProfileAndPrivateRoom() throws Exception {
        FragmentActivity index = home("13900001421", "13900001422", null);
        index.findViewById(R.id.btn_friends).performClick();
        View drawer = page(index, FriendsFragment.class).requireView();
        assertTrue(Screens.settle(5000, () -> Screens.texts(drawer).contains("在线")));
        RecyclerView list = drawer.findViewById(R.id.list_view);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tag_online).getVisibility());
        row.findViewById(R.id.iv_avatar).performClick();
        Screens.settle(300);
        Intent profile = started();
        assertEquals("com.ixrorel.app.page.user.others.OthersInfoActivity", profile.getComponent().getClassName());
        assertEquals(friend.get("displayId").getAsString(), profile.getStringExtra("userId"));
        row.findViewById(R.id.btn_chat).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && room(index).getView() != null));
        assertEquals(3, RoomServer.getInstance().getCurrent().getRoom().getType());
    }

    /** A global message pushed while the user is online shows and its button opens its link; the start-up task shows it again. */
    @Test
    public void globalMessageShowsAndOpensItsLink() throws Exception {
        FragmentActivity index = home("13900001431", "13900001432", null);
        String token = friend.get("accessToken").getAsString();
        // the friend sees the user online once the app's long link has signed in
        assertTrue(Screens.settle(10000, () -> online(token)));
        backend.Server.announce("今晚八点一起聊", "talk://app/home/schedule");
        View banner = index.findViewById(R.id.widget_global_message);
        assertTrue(Screens.settle(5000, () -> banner.getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(banner).contains("今晚八点一起聊"));
        Screens.show(index, "home-global-message");
        banner.findViewById(R.id.btn_action).performClick();
        Screens.settle(300);
        assertEquals("com.ixrorel.app.page.notice.NoticeActivity", started().getComponent().getClassName());

        FragmentActivity again = reopen(index);
        View shown = again.findViewById(R.id.widget_global_message);
        assertTrue(Screens.settle(8000, () -> Screens.texts(shown).contains("今晚八点一起聊")));
        // a message of a kind the banner doesn't show and a gift whose icon can't be had are passed
        // over, and the message queued behind them still shows
        for (String json : new String[]{"{\"business\":30000,\"content\":\"别的消息\",\"duration\":1000}",
                "{\"business\":20000,\"duration\":1000,\"gift\":{\"name\":\"咖啡\",\"icon\":\"http://oss.service.example/none.png\"}}"}) {
            ReflectionHelpers.callStaticMethod(Class.forName("backend.Social"), "broadcast",
                    ReflectionHelpers.ClassParameter.from(JsonObject.class, JsonParser.parseString(json).getAsJsonObject()));
        }
        backend.Server.announce("排在后面的消息", "talk://app/home/schedule");
        // frames drawn, as the screen draws them, while the banner's text scrolls, let each message
        // scroll by and make way for the next
        View text = shown.findViewById(R.id.tv_msg);
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        assertTrue(Screens.settle(20000, () -> {
            if (text.isDirty()) {
                shown.draw(new Canvas(frame));
            }
            return Screens.texts(shown).contains("排在后面的消息");
        }));
    }

    /** An ad up for the home banner takes the place of the ranking and recommended people; its tap opens its link and is reported. */
    @Test
    public void bannerOpensItsLinkAndReportsTheClick() throws Exception {
        backend.Server.advert("salonIndex", "talk://app/home/schedule");
        try {
            FragmentActivity index = home("13900001441", null, null);
            View banner = index.findViewById(R.id.banner_view);
            assertTrue(Screens.settle(5000, () -> banner.getVisibility() == View.VISIBLE && find(banner) != null));
            assertEquals(View.GONE, index.findViewById(R.id.layout_rank).getVisibility());
            assertEquals(View.GONE, index.findViewById(R.id.linear_follows_body).getVisibility());
            find(banner).performClick();
            Screens.settle(1000);
            assertEquals("com.ixrorel.app.page.notice.NoticeActivity", started().getComponent().getClassName());
            assertEquals(1, backend.Server.advert("salonIndex", "talk://app/home/schedule"));
        } finally {
            backend.Server.advert("salonIndex", null);
        }
    }

    /** A pull brings a room opened since into the feed; when that room closes under the user, the feed drops it. */
    @Test
    public void feedRefreshesByPullAndWhenTheRoomIsLeft() throws Exception {
        FragmentActivity index = home("13900001461", "13900001462", null);
        RecyclerView feed = page(index, HomeFragment.class).requireView().findViewById(R.id.list_view);
        String token = friend.get("accessToken").getAsString();
        String room = Screens.call(token, "/salon/room/create", "topic", "悄悄话", "type", "3", "color", "#FF9500",
                "invitee", CurrentData.user().get().getId()).getAsJsonObject("room").get("roomId").getAsString();
        Screens.settle(1000);
        assertNull(Screens.card(feed, "悄悄话"));
        Screens.pull(feed);
        assertTrue(Screens.settle(5000, () -> Screens.card(feed, "悄悄话") != null));
        Screens.card(feed, "悄悄话").performClick();
        assertTrue(Screens.settle(8000, () -> room(index) != null && room(index).getView() != null));
        Screens.call(token, "/salon/room/end", "roomId", room);
        assertTrue(Screens.settle(8000, () -> room(index) == null && Screens.card(feed, "悄悄话") == null));
    }

    /** A trailer of an event by someone the user follows is in the feed; its tap opens the event's detail. */
    @Test
    public void feedTrailerOpensItsEvent() throws Exception {
        FragmentActivity index = home("13900001471", "13900001472", null);
        RecyclerView feed = page(index, HomeFragment.class).requireView().findViewById(R.id.list_view);
        Screens.call(friend.get("accessToken").getAsString(), "/salon/event/create", "name", "周日读书会",
                "noticeTime", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        Screens.pull(feed);
        assertTrue(Screens.settle(5000, () -> Screens.card(feed, "周日读书会") != null));
        Screens.card(feed, "周日读书会").performClick();
        assertTrue(Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(Screens.top(index)).contains("周日读书会")));
        Screens.show(index, "home-trailer");
    }

    /** Without friends the drawer says how to get some and leads to explore. */
    @Test
    public void emptyDrawerLeadsToExplore() throws Exception {
        FragmentActivity index = home("13900001451", null, null);
        index.findViewById(R.id.btn_friends).performClick();
        View drawer = page(index, FriendsFragment.class).requireView();
        assertTrue(Screens.settle(5000, () -> Screens.texts(drawer).contains("互相关注后即可成为好友~")));
        ((com.ixrorel.app.library.widgets.EmptyWidget) drawer.findViewById(R.id.widget_empty)).getActionBtn().performClick();
        Screens.settle(300);
        assertEquals("com.ixrorel.app.page.search.SearchRecommendActivity", started().getComponent().getClassName());
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        if (RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null) {
            RoomServer.getInstance().leaveChannel(false);
        }
        Screens.stopServices();
        CurrentData.user().logout();
    }

    /**
     * The app from its start: the launcher, the privacy consent, the user signed in as the login screen does, with
     * RECORD_AUDIO granted; a friend (with a room if a topic is given) before the index opens; the index.
     */
    private FragmentActivity home(String mobile, String friendMobile, String topic) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<IndexActivity> index = Screens.home(mobile, () -> {
            if (friendMobile != null) {
                friend = Screens.friend(friendMobile, "F" + friendMobile.substring(9), topic);
            }
        });
        opened.add(index);
        Screens.settle(2500);
        while (started() != null) {
            // what the index opened by itself
        }
        return index.get();
    }

    /** The index again, as the launcher opens it for a returning user. */
    private FragmentActivity reopen(FragmentActivity index) {
        ActivityController<IndexActivity> again = Robolectric.buildActivity(IndexActivity.class, index.getIntent()).setup();
        opened.add(again);
        Screens.settle(3000);
        while (started() != null) {
            // what the index opened by itself
        }
        return again.get();
    }

    private boolean online(String token) {
        try {
            JsonObject first = Screens.call(token, "/salon/user/getAliveFriends").getAsJsonArray("list").get(0).getAsJsonObject();
            return first.get("online").getAsBoolean();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The index's page of the given class. */
    private static <T extends Fragment> T page(FragmentActivity index, Class<T> cls) {
        Fragment top = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The room shown in the index, or null. */
    private static Fragment room(FragmentActivity index) {
        Fragment top = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        return top.getChildFragmentManager().findFragmentByTag("room");
    }

    /** The first image view in the tree, or null. */
    private static View find(View view) {
        if (view instanceof SimpleDraweeView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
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
