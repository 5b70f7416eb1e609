package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.room.bean.RoomUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Talking in voice rooms (comments, praise, cards, settings, rankings, gifts, red packets, activities, warnings), each from the app's start, with a second user over HTTP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomTalkJobsTest extends Screens.RoomWalk {

    /** A listener reads the host's comment, sends one of their own after an empty try; both show in order. */
    @Test
    public void commentsOfBothUsersShowInOrder() throws Exception {
        Guest host = listenIn("13916000001", "13916000002", "闲聊");
        Screens.call(host.token, "/salon/room/comment", "roomId", room, "content", "大家好");
        View stream = room(index).getView().findViewById(R.id.list_msg);
        assertTrue(Screens.settle(5000, () -> Screens.texts(stream).contains("大家好")));
        Screens.settle(300);

        index.findViewById(R.id.btn_say_text).performClick();
        Activity say = next(index);
        say.findViewById(R.id.btn_ok).performClick();
        Screens.settle(300);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) say.findViewById(R.id.edit_input)).setText("主持人好");
        Screens.show(say, "talk-01-say");
        Screens.settle(600);
        say.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(stream).contains("主持人好")));
        assertTrue(say.isFinishing());
        Screens.show(index, "talk-02-comments");
        String shown = Screens.texts(stream);
        assertTrue(shown, shown.indexOf("大家好") < shown.indexOf("主持人好"));
        assertEquals(shown.indexOf("主持人好"), shown.lastIndexOf("主持人好"));
    }

    /** A listener praises the host: the host's count goes up with a toast; tapping the room draws hearts. */
    @Test
    public void praiseReachesTheHostAndTheBackgroundDrawsHearts() throws Exception {
        // the hearts' thread paces itself by the activity's display, as a phone's activity has one
        System.setProperty("robolectric.createActivityContexts", "true");
        hostRoom("13916000011", "点赞房");
        String me = CurrentData.user().get().getId();
        Guest fan = user("13916000012", false);
        Screens.call(fan.token, "/salon/room/join", "roomId", room, "mic", "0");
        Screens.call(fan.token, "/salon/interaction/dig", "roomId", room, "digUserId", me);
        assertTrue(Screens.settle(5000, () -> ShadowToast.getLatestToast() != null
                && Screens.texts(ShadowToast.getLatestToast().getView()).contains("为你点赞")));
        assertEquals(1, RoomServer.getInstance().getSpeakers().get(RoomServer.getInstance().getSpeakers()
                .indexOf(new RoomUserBean(me))).getDigCount());

        SurfaceView zan = room(index).getView().findViewById(R.id.view_zan);
        for (SurfaceHolder.Callback c : shadowOf(zan).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(zan.getHolder());
        }
        room(index).getView().findViewById(R.id.root).performClick();
        try {
            assertTrue(Screens.settle(3000, () -> hearts(zan) > 0));
        } finally {
            for (SurfaceHolder.Callback c : shadowOf(zan).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceDestroyed(zan.getHolder());
            }
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /**
     * A listener opens the host's card: follows and unfollows, sees the recommended users, opens the
     * profile, blocks and reports the host, and gives a gift from it.
     */
    @Test
    public void memberCardFollowsRecommendsOpensTheProfileAndGives() throws Exception {
        Guest host = listenIn("13916000021", "13916000022", "名片");
        Screens.call(host.token, "/user/relation/follow", "displayFollowId", user("13916000023", false).id);
        Activity card = card(index, host.id);
        TextView follow = card.findViewById(R.id.btn_follow);
        assertTrue(Screens.settle(5000, () -> "关注".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(Screens.settle(5000, () -> "已关注".contentEquals(follow.getText())));
        assertTrue(fans(host).contains(CurrentData.user().get().getId()));
        Screens.show(card, "talk-21-card");
        Screens.settle(600);
        follow.performClick();
        assertTrue(Screens.settle(5000, () -> "关注".contentEquals(follow.getText())));
        assertFalse(fans(host).contains(CurrentData.user().get().getId()));

        card.findViewById(R.id.btn_recommendation).performClick();
        RecyclerView recommended = card.findViewById(R.id.widget_recommend).findViewById(R.id.list_view);
        assertTrue(Screens.settle(5000, () -> recommended.getChildCount() > 0));
        Screens.show(card, "talk-22-recommended");

        card.findViewById(R.id.btn_go_user_home).performClick();
        Activity profile = next(card);
        assertEquals("com.ixrorel.app.page.user.others.OthersInfoActivity", profile.getClass().getName());

        card.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        tapIn(Screens.top(card), "拉黑");
        assertTrue(Screens.texts(Screens.top(card)).contains("是否要拉黑"));
        Screens.top(card).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> shows("拉黑成功")));
        assertTrue(Screens.call(CurrentData.user().get().getAccessToken(), "/user/relation/getBlacks").toString().contains(host.id));
        card.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        tapIn(Screens.top(card), "举报");
        assertEquals("com.ixrorel.app.page.user.report.ReportActivity", next(card).getClass().getName());

        card.findViewById(R.id.btn_give_gift).performClick();
        assertTrue(Screens.settle(5000, () -> gifts() != null));
        assertTrue(card.isFinishing());
        assertTrue(Screens.texts(gifts().requireDialog().getWindow().getDecorView()).contains(host.id));
    }

    /**
     * The host's more sheet: topic and theme, announcement, the raise-hand beep, last speakers, share,
     * then closing the room.
     */
    @Test
    public void hostEditsTheRoomFromTheMoreSheetThenClosesIt() throws Exception {
        hostRoom("13916000031", "主题房");
        Guest guest = user("13916000032", false);
        Screens.call(guest.token, "/salon/room/join", "roomId", room, "mic", "1");
        more(R.id.btn_edit_room_style);
        DialogFragment info = shown(index.getSupportFragmentManager(), "room_info_dialog");
        RecyclerView colors = window(info).findViewById(R.id.recycler_view);
        assertTrue(Screens.settle(5000, () -> colors.getChildCount() > 1));
        colors.getChildAt(1).findViewById(R.id.theme_color_image).performClick();
        ((TextView) window(info).findViewById(R.id.tv_room_info)).setText("新话题");
        Screens.show(index, "talk-31-theme");
        window(info).findViewById(R.id.btnModifyTheme).performClick();
        assertTrue(Screens.settle(5000, () -> "新话题".equals(topic(guest))));
        assertEquals("#E8F4FF", Screens.call(guest.token, "/salon/room/join", "roomId", room).getAsJsonObject("room").get("color").getAsString());
        assertEquals("新话题", RoomServer.getInstance().getCurrent().getRoom().getTopic());

        more(R.id.btn_announcement);
        DialogFragment notice = shown(index.getSupportFragmentManager(), "RoomLiveAnnouncementDialog");
        ((TextView) window(notice).findViewById(R.id.editAnnouncement)).setText("周末一起聊电影");
        window(notice).findViewById(R.id.btnSave).performClick();
        assertTrue(Screens.settle(5000, () -> "公告保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("周末一起聊电影", Screens.call(guest.token, "/salon/room/join", "roomId", room).getAsJsonObject("room").get("notice").getAsString());

        more(R.id.btn_close_beep);
        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        assertEquals("关闭提示音", ((TextView) Screens.top(index).findViewById(R.id.btn_close_beep)).getText().toString());
        Screens.top(index).findViewById(R.id.btn_close_beep).performClick();
        Screens.settle(300);

        Screens.call(CurrentData.user().get().getAccessToken(), "/salon/room/inviteToSpeaker", "roomId", room, "invitee", guest.id);
        Screens.call(guest.token, "/salon/room/agreeToSpeaker", "roomId", room, "mic", "1");
        assertTrue(Screens.settle(5000, () -> isSpeaker(guest.id)));
        assertTrue(Screens.settle(3000, () -> speaks(inRoomId(guest.id))));
        more(R.id.btn_last_speaker);
        Activity last = next(index);
        RecyclerView speakers = last.findViewById(R.id.list_view);
        assertTrue(Screens.settle(3000, () -> Screens.texts(speakers).contains(guest.id)));
        Screens.show(last, "talk-32-last-speakers");
        last.finish();

        more(R.id.btn_share);
        assertEquals("com.ixrorel.app.page.room.InviteJoinRoomActivity", next(index).getClass().getName());

        more(R.id.btn_close_room);
        assertTrue(Screens.texts(Screens.top(index)).contains("确认要关闭房间吗？"));
        Screens.top(index).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(8000, () -> room(index) == null));
        assertEquals(2, Screens.post(headers(guest), "/salon/room/getStatus", "roomId", room).get("data").getAsInt());
    }

    /** A private room: only there does the host's sheet offer to make it public, which then lets anyone in. */
    @Test
    public void hostMakesAPrivateRoomPublic() throws Exception {
        hostRoom("13916000041", "私聊", "私密房间");
        Guest stranger = user("13916000042", false);
        assertEquals(5013, Screens.post(headers(stranger), "/salon/room/join", "roomId", room).get("code").getAsInt());
        more(R.id.btn_public);
        assertTrue(Screens.settle(5000, () -> RoomServer.getInstance().getCurrent().getRoom().getType() == 1));
        Screens.call(stranger.token, "/salon/room/join", "roomId", room, "mic", "0");
        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        assertEquals(View.GONE, Screens.top(index).findViewById(R.id.btn_public).getVisibility());
    }

    /** The room settings push 10204: a listener's room takes the host's new topic and colour, its picture stays. */
    @Test
    public void aThemeChangeReachesTheListener() throws Exception {
        Guest host = listenIn("13916000051", "13916000052", "旧话题");
        String img = RoomServer.getInstance().getCurrent().getRoom().getImg();
        Screens.call(host.token, "/salon/room/changeTopicAndTheme", "roomId", room, "topic", "新的话题", "color", "#EAF8EE");
        assertTrue(Screens.settle(5000, () -> "新的话题".equals(RoomServer.getInstance().getCurrent().getRoom().getTopic())));
        assertEquals(img, RoomServer.getInstance().getCurrent().getRoom().getImg());
        assertTrue(Screens.settle(3000, () -> Screens.texts(room(index).getView().findViewById(R.id.list_view)).contains("新的话题")));
    }

    /**
     * A listener sees who gave most in the top bar; the bar opens the online users with the user's own
     * place and the rules; a speaker's praise opens who gave to that speaker.
     */
    @Test
    public void rankingsShowWhoGaveMost() throws Exception {
        Guest host = listenIn("13916000061", "13916000062", "谁送得多");
        Guest fan = user("13916000063", false);
        backend.Paid.recharge(fan.id, 100_000);
        Screens.call(fan.token, "/salon/room/join", "roomId", room, "mic", "0");
        Screens.call(fan.token, "/salon/gift/send", "roomId", room, "giftId", "3", "toUserId", host.id, "giftCount", "2");
        // a first-time listener's raise-hand tip comes first (once per install); the user closes it
        if (Screens.settle(5000, () -> shows("举手发言"))) {
            Screens.top(index).findViewById(R.id.btn_cancel).performClick();
        }
        View top = room(index).getView().findViewById(R.id.widget_user_ranking);
        assertTrue(Screens.settle(5000, () -> Screens.texts(top).contains(fan.id) || ranked(top) > 0));
        assertEquals(1, ranked(top));
        top.findViewById(R.id.btn).performClick();
        DialogFragment online = shown(room(index).getChildFragmentManager(), "online_users");
        RecyclerView users = window(online).findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(5000, () -> users.getChildCount() >= 3));
        String shown = Screens.texts(users);
        assertTrue(shown, shown.indexOf(fan.id) < shown.indexOf(host.id) && shown.contains("20"));
        // the user's own ranking is a second request, which may answer after the list
        View bottom = window(online).findViewById(R.id.bottom);
        assertTrue(Screens.settle(5000, () -> Screens.texts(bottom).contains("-")));
        Screens.show(index, "talk-41-online");
        window(online).findViewById(R.id.btnViewRules).performClick();
        assertTrue(Screens.settle(3000, () -> online.getChildFragmentManager().findFragmentByTag("contribution_rules") != null));
        online.dismiss();
        Screens.settle(300);

        RecyclerView grid = room(index).getView().findViewById(R.id.list_view);
        tap(grid, host.id, R.id.widget_praise);
        DialogFragment given = shown(index.getSupportFragmentManager(), "contribution_dialog");
        RecyclerView givers = window(given).findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(5000, () -> Screens.texts(givers).contains(fan.id)));
        assertFalse(Screens.texts(givers).contains(CurrentData.user().get().getId()));
        Screens.show(index, "talk-42-contribution");
    }

    /**
     * The user gives the host a small gift and a big one from the panel (gold leaves the user,
     * diamonds and popularity reach the host, both animations play, the top bar ranks the user); a gift beyond
     * the gold left opens the top-up, whose Alipay answer leaves the order unpaid and the gold as it was.
     */
    @Test
    public void giftsTakeGoldGiveDiamondsAndAnimateThenTopUpStaysUnpaid() throws Exception {
        Guest host = listenIn("13916000071", "13916000072", "送礼");
        String me = CurrentData.user().get().getId();
        backend.Paid.recharge(me, 60_000);
        ViewGroup small = room(index).getView().findViewById(R.id.container_small_gift);
        java.util.List<View> played = new java.util.ArrayList<>();
        small.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                played.add(child);
                // the banner leaves after two seconds, which the looper's clock may pass within one settle
                // (shown without the panel, which the picture would otherwise draw over the banner)
                small.post(() -> {
                    gifts().requireDialog().hide();
                    try {
                        Screens.show(index, "talk-52-small-gift");
                    } catch (java.io.IOException e) {
                        throw new AssertionError(e);
                    }
                    gifts().requireDialog().show();
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        RecyclerView list = giftPanel("鲜花");
        assertTrue(Screens.texts(window(gifts())).contains(host.id));
        assertTrue(Screens.settle(3000, () -> Screens.texts(window(gifts())).contains("600")));
        Screens.show(index, "talk-51-gifts");
        tap(list, "10金币");
        assertTrue(Screens.settle(5000, () -> !played.isEmpty()));
        assertTrue(Screens.texts(played.get(0)).contains("鲜花"));
        gifts().dismiss();
        assertTrue(Screens.settle(3000, () -> gifts() == null));
        assertEquals(59_000, gold(CurrentData.user().get().getAccessToken()));
        assertEquals(500, Screens.call(host.token, "/salon/wallet/getDiamond").get("availableAmount").getAsLong());
        View ranking = room(index).getView().findViewById(R.id.widget_user_ranking);
        assertTrue(Screens.settle(5000, () -> ranked(ranking) == 1));

        tap(giftPanel("跑车"), "520金币");
        View big = room(index).getView().findViewById(R.id.big_gift_container);
        assertTrue(Screens.settle(5000, () -> big.getVisibility() == View.VISIBLE));
        assertEquals(7_000, gold(CurrentData.user().get().getAccessToken()));
        View global = index.findViewById(R.id.widget_global_message);
        assertTrue(Screens.settle(5000, () -> Screens.texts(global).contains("送给")));
        Screens.show(index, "talk-53-big-gift");

        tap(giftPanel("火箭"), "1314金币");
        DialogFragment topUp = shown(gifts().getChildFragmentManager(), "recharge_dialog");
        // 530 gold given: the panel opened again shows level 6 and what level 7 takes, and the user keeps level 6
        assertTrue(Screens.settle(3000, () -> Screens.texts(window(gifts())).contains("距离7级还差70经验")));
        assertEquals(6, CurrentData.user().get().getUserLevel());
        RecyclerView options = window(topUp).findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(5000, () -> options.getChildCount() > 0));
        Screens.show(index, "talk-54-top-up");
        window(topUp).findViewById(R.id.btnRecharge).performClick();
        DialogFragment channel = shown(topUp.getChildFragmentManager(), "wallet_recharge_dialog_tag");
        window(channel).findViewById(R.id.ali_layout).performClick();
        assertTrue(Screens.settle(8000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(7_000, gold(CurrentData.user().get().getAccessToken()));
    }

    /**
     * The user sends a red packet from the gift panel; every member sees it and the host grabs a share;
     * the user's records list it.
     */
    @Test
    public void redPacketSentFromTheGiftPanelIsGrabbedByTheHost() throws Exception {
        Guest host = listenIn("13916000081", "13916000082", "发红包");
        backend.Paid.recharge(CurrentData.user().get().getId(), 20_000);
        DialogFragment send = redPacketPanel();
        RecyclerView sizes = window(send).findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(3000, () -> sizes.getChildCount() == 3));
        Screens.show(index, "talk-61-send-red");
        window(send).findViewById(R.id.btnSendRedEnvelope).performClick();
        View stream = room(index).getView().findViewById(R.id.list_msg);
        assertTrue(Screens.settle(5000, () -> Screens.texts(stream).contains("送出了红包")));
        assertEquals(10_000, gold(CurrentData.user().get().getAccessToken()));
        Screens.show(index, "talk-62-red-sent");
        String id = Screens.post(headers(host), "/salon/redEnvelope/getRoomRedEnvelope", "roomId", room)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("envelopeId").getAsString();
        long got = Screens.call(host.token, "/salon/redEnvelope/receive", "envelopeId", id).get("money").getAsLong();
        assertTrue(got > 0);
        assertEquals(got, gold(host.token));

        window(redPacketPanel()).findViewById(R.id.btnRecord).performClick();
        DialogFragment records = shown(index.getSupportFragmentManager(), "RoomRedPackRecordDialogFragment");
        RecyclerView sent = window(records).findViewById(R.id.recyclerView);
        assertTrue(Screens.settle(5000, () -> Screens.texts(sent).contains("100金币")));
        Screens.show(index, "talk-63-red-records");
    }

    /**
     * The host's red packet shows in the room; the user opens it, grabs a share and reads who got what;
     * a packet someone else emptied says so and leaves the room's packets.
     */
    @Test
    public void redPacketGrabbedThenAnEmptiedOneSaysSo() throws Exception {
        Guest host = listenIn("13916000091", "13916000092", "抢红包");
        String me = CurrentData.user().get().getId();
        backend.Paid.recharge(host.id, 60_000);
        Screens.call(host.token, "/salon/redEnvelope/create", "roomId", room, "bookId", "2");
        DialogFragment grab = openRedPacket(R.id.lottie_view);
        Screens.show(index, "talk-64-grab");
        window(grab).findViewById(R.id.lottie_view).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(window(grab)).contains("抢到了")));
        long got = gold(CurrentData.user().get().getAccessToken());
        assertTrue(got > 0);
        assertTrue(Screens.texts(window(grab)).contains("抢到了 " + got / 100 + " 金币"));
        Screens.show(index, "talk-65-grabbed");
        window(grab).findViewById(R.id.txt_go_history).performClick();
        assertTrue(Screens.settle(5000, () -> window(grab).findViewById(R.id.recy_view) != null
                && Screens.texts(window(grab).findViewById(R.id.recy_view)).contains(me)));
        Screens.show(index, "talk-66-history");
        grab.dismiss();

        Guest quick = user("13916000093", false);
        Screens.call(quick.token, "/salon/room/join", "roomId", room, "mic", "0");
        String id = Screens.call(host.token, "/salon/redEnvelope/create", "roomId", room, "moneyTotal", "100",
                "envelopeCount", "1").get("envelopeId").getAsString();
        Screens.call(quick.token, "/salon/redEnvelope/receive", "envelopeId", id);
        DialogFragment missed = openRedPacket(R.id.lottie_view);
        window(missed).findViewById(R.id.lottie_view).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(window(missed)).contains("与红包擦肩而过")));
        Screens.show(index, "talk-67-missed");
        assertTrue(new androidx.lifecycle.ViewModelProvider(index).get(com.ixrorel.app.page.room.viewmodel.RoomViewModel.class)
                .getRedPackList().getValue().isEmpty());
    }

    /** A packet that opens in a minute counts down, then the user grabs it once it opens. */
    @Test
    public void delayedRedPacketCountsDownThenIsGrabbed() throws Exception {
        Guest host = listenIn("13918000001", "13918000002", "等红包");
        backend.Paid.recharge(host.id, 60_000);
        long opens = System.currentTimeMillis() + 60_000;
        Screens.call(host.token, "/salon/redEnvelope/create", "roomId", room, "bookId", "1", "delayMinute", "1");
        DialogFragment grab = openRedPacket(R.id.frame_count);
        assertFalse(((TextView) window(grab).findViewById(R.id.txt_count)).getText().toString().isEmpty());
        Screens.show(index, "talk-68-count-down");
        // the phone's countdown runs on the looper's clock, the server's on the real one: the user waits for both
        assertTrue(Screens.settle(120_000, () -> window(grab).findViewById(R.id.lottie_view).getVisibility() == View.VISIBLE
                && System.currentTimeMillis() > opens));
        window(grab).findViewById(R.id.lottie_view).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(window(grab)).contains("抢到了")));
        assertTrue(gold(CurrentData.user().get().getAccessToken()) > 0);
        Screens.show(index, "talk-69-grabbed-late");
    }

    /**
     * The room's activity banner opens its page half-screen; the page reads the room and, short of points,
     * offers the avatar frame, bought with gold; the gift panel's backpack still lists the user's gifts.
     */
    @Test
    public void roomActivityPageBuysAnAvatarFrame() throws Exception {
        Screens.useBackend();
        backend.Server.advert("roomActivity", "talk://app/home/h5?url=https%3A%2F%2Fweb.sample.example%2Fbag.html");
        try {
            listenIn("13916000101", "13916000102", "活动");
            backend.Paid.recharge(CurrentData.user().get().getId(), 30_000);
            backend.Paid.backpack(CurrentData.user().get().getId(), "3", 2);
            com.to.aboomy.pager2banner.Banner banner = room(index).getView().findViewById(R.id.banner_active);
            assertTrue(Screens.settle(5000, () -> banner.getVisibility() == View.VISIBLE));
            RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
            assertTrue(Screens.settle(3000, () -> pages.getChildCount() > 0));
            pages.getChildAt(0).performClick();
            DialogFragment h5 = shown(room(index).getChildFragmentManager(), "backPack");
            com.yixia.js_library.BridgeWebView page = window(h5).findViewById(R.id.webView);
            assertTrue(Screens.settle(3000, () -> "https://web.sample.example/bag.html".equals(shadowOf(page).getLastLoadedUrl())));
            Screens.show(index, "talk-71-h5");
            Object bridge = shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative");
            java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
            send.setAccessible(true);
            send.invoke(bridge, "jsGetRoom", "{}", "cb_1");
            assertTrue(Screens.settle(3000, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(room)));
            send.invoke(bridge, "jsShowPointsShort", "{}", "cb_2");
            assertTrue(Screens.settle(3000, () -> Screens.texts(Screens.top(index)).contains("您的积分不足")));
            Screens.top(index).findViewById(R.id.btn_ok).performClick();
            Fragment half = h5.getChildFragmentManager().findFragmentById(R.id.layout_container);
            DialogFragment frame = shown(half.getChildFragmentManager(), "");
            assertTrue(Screens.settle(5000, () -> Screens.texts(window(frame)).contains("Lv2 头像框")));
            Screens.show(index, "talk-72-frame");
            window(frame).findViewById(R.id.btn_ok).performClick();
            assertTrue(Screens.settle(5000, () -> gold(CurrentData.user().get().getAccessToken()) == 20_000));
            assertTrue(Screens.settle(3000, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("appRecharge")));
            h5.dismiss();
            index.findViewById(R.id.btn_room_give_gift_dialog).performClick();
            assertTrue(Screens.settle(5000, () -> gifts() != null));
            ((com.google.android.material.tabs.TabLayout) window(gifts()).findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
            assertTrue(Screens.settle(5000, () -> window(gifts()).findViewById(R.id.recyclerView) != null
                    && Screens.texts(window(gifts()).findViewById(R.id.recyclerView)).contains("鲜花")));
            Screens.show(index, "talk-73-backpack");
        } finally {
            backend.Server.advert("roomActivity", null);
        }
    }

    /** A warning shows to the warned listener; the host's removal takes the user out of the room. */
    @Test
    public void warnedThenRemoved() throws Exception {
        Guest host = listenIn("13916000111", "13916000112", "管理");
        String me = CurrentData.user().get().getId();
        backend.Server.warn(me, "请文明发言");
        assertTrue(Screens.settle(5000, () -> shows("请文明发言")));
        Screens.show(index, "talk-81-warned");
        Screens.call(host.token, "/salon/room/quit", "roomId", room, "displayId", me);
        assertTrue(Screens.settle(5000, () -> room(index) == null && RoomServer.getInstance().getCurrent() == null));
    }

    /** A banned room says so and closes; a banned user is told so and, on OK, signed out to the login screen. */
    @Test
    public void aBannedRoomClosesABannedUserIsSignedOut() throws Exception {
        listenIn("13916000121", "13916000122", "违规房");
        backend.Server.ban(null, room, "房间内容违规，已被关闭");
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains("房间内容违规")));
        assertTrue(Screens.settle(5000, () -> room(index) == null));
        Screens.show(index, "talk-82-room-banned");
        Screens.top(index).findViewById(R.id.bt_ok).performClick();
        Screens.settle(300);

        backend.Server.ban(CurrentData.user().get().getId(), null, "账号违规，已被封禁");
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(index)).contains("账号违规")));
        Screens.show(index, "talk-83-banned");
        Screens.top(index).findViewById(R.id.bt_ok).performClick();
        assertTrue(Screens.settle(5000, () -> !CurrentData.user().isLogin()));
        assertEquals("com.ixrorel.app.page.user.LoginCommonActivity", next(index).getClass().getName());
    }

    /** The gift panel opened from the room's gift button, the gift picked: the panel's gifts. */
    private RecyclerView giftPanel(String gift) {
        index.findViewById(R.id.btn_room_give_gift_dialog).performClick();
        assertTrue(Screens.settle(5000, () -> gifts() != null
                && Screens.texts(window(gifts()).findViewById(R.id.recycler_view)).contains(gift)));
        RecyclerView list = window(gifts()).findViewById(R.id.recycler_view);
        tap(list, gift);
        return list;
    }

    /** The gift panel's red packet dialog, opened as the user does. */
    private DialogFragment redPacketPanel() {
        giftPanel("红包");
        return shown(gifts().getChildFragmentManager(), "SendRedEnvelopeDialogFragment");
    }

    /** The room's newest red packet, opened from its corner once it shows, showing the grab (or the countdown). */
    private DialogFragment openRedPacket(int shows) throws Exception {
        View red = room(index).getView().findViewById(R.id.red_pack_widget);
        assertTrue(Screens.settle(5000, () -> red.findViewById(R.id.redPackTips).getVisibility() == View.VISIBLE
                || red.findViewById(R.id.redPackSmall).getVisibility() == View.VISIBLE));
        Screens.show(index, "talk-60-red-arrived");
        (red.findViewById(R.id.redPackTips).getVisibility() == View.VISIBLE ? red.findViewById(R.id.redPackTips)
                : red.findViewById(R.id.redPackSmall)).performClick();
        DialogFragment grab = shown(room(index).getChildFragmentManager(), "IndexRedPackDialog");
        assertTrue(Screens.settle(3000, () -> window(grab).findViewById(shows) != null
                && window(grab).findViewById(shows).getVisibility() == View.VISIBLE));
        return grab;
    }

    /** Whether a window shows the text. */
    private static boolean shows(String text) {
        try {
            return window(text) != null;
        } catch (Exception | AssertionError e) {
            return false;
        }
    }

    /** Opens the more sheet and taps its button. */
    private void more(int button) {
        index.findViewById(R.id.btn_more).performClick();
        Screens.settle(300);
        Screens.top(index).findViewById(button).performClick();
        Screens.settle(500);
    }

    /** The dialog fragment shown under the tag, once it shows. */
    private static DialogFragment shown(androidx.fragment.app.FragmentManager fm, String tag) {
        assertTrue(tag, Screens.settle(5000, () -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null));
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    private static View window(DialogFragment f) {
        return f.requireDialog().getWindow().getDecorView();
    }

    private String topic(Guest g) {
        try {
            return Screens.call(g.token, "/salon/room/join", "roomId", room).getAsJsonObject("room").get("topic").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The gold the server holds for the token's user, in hundredths. */
    private static long gold(String token) {
        try {
            return Screens.call(token, "/salon/wallet/getGold").get("availableAmount").getAsLong();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The givers the room's top bar shows. */
    private static int ranked(View top) {
        return ((RecyclerView) top.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static int inRoomId(String id) {
        return RoomServer.getInstance().getSpeakers().get(RoomServer.getInstance().getSpeakers().indexOf(new RoomUserBean(id))).getInRoomId();
    }

    /** The audio engine hears the speaker of the in-room id: whether the room counts them among its last speakers. */
    private static boolean speaks(int uid) {
        try {
            java.lang.reflect.Method m = com.ixrorel.app.agora.RTCEventOffice.class.getDeclaredMethod("getEventHandler");
            m.setAccessible(true);
            io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo info = new io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = uid;
            info.volume = 80;
            ((io.agora.rtc.IRtcEngineEventHandler) m.invoke(com.ixrorel.app.agora.RTCEventOffice.getInstance()))
                    .onAudioVolumeIndication(new io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo[]{info}, 80);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return RoomServer.getInstance().getLastSpeaker().contains(new RoomUserBean(uid));
    }

    /** The room's gift panel, or null. */
    private DialogFragment gifts() {
        Fragment f = room(index).getChildFragmentManager().findFragmentByTag("give_gift_dialog");
        return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    private static String fans(Guest g) throws Exception {
        return Screens.post(headers(g), "/user/relation/getFans", "displayId", g.id).toString();
    }

    /** The hearts the room's background draws now. */
    private static int hearts(SurfaceView zan) {
        try {
            java.lang.reflect.Field thread = zan.getClass().getDeclaredField("drawThread");
            thread.setAccessible(true);
            Object t = thread.get(zan);
            java.lang.reflect.Field points = t.getClass().getDeclaredField("zanPoint");
            points.setAccessible(true);
            return ((java.util.List<?>) points.get(t)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
