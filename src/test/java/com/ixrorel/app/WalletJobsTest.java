package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.room.CreateRoomRequest;
import com.ixrorel.app.network.room.JoinRoomRequest;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.room.network.SayTextRequest;
import com.ixrorel.app.page.search.SearchRecommendActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.page.user.anchor.activity.AnchorLevelActivity;
import com.ixrorel.app.page.user.decorate.AvatarFrameFragment;
import com.ixrorel.app.page.user.decorate.DecorateActivity;
import com.ixrorel.app.page.user.decorate.DialogFrameFragment;
import com.ixrorel.app.page.wallet.activity.WalletActivity;
import com.ixrorel.app.page.wallet.activity.WalletBankStep1Activity;
import com.ixrorel.app.page.wallet.activity.WalletBankStep2Activity;
import com.ixrorel.app.page.wallet.activity.WalletBillActivity;
import com.ixrorel.app.page.wallet.activity.WalletExchangeActivity;
import com.ixrorel.app.page.wallet.activity.WalletManagerActivity;
import com.ixrorel.app.page.wallet.activity.WalletRechargeActivity;
import com.ixrorel.app.page.wallet.activity.WalletWithdrawActivity;
import com.ixrorel.app.page.wallet.activity.WalletWithdrawSubmitActivity;
import com.ixrorel.app.page.wallet.task.BindChannelTask;
import com.ixrorel.app.page.wallet.task.CheckBindTask;
import com.ixrorel.app.page.wallet.task.Diamond2GoldTask;
import com.ixrorel.app.page.wallet.task.OrderStatusTask;
import com.ixrorel.app.page.wallet.bean.WalletOrderStatusBean;
import com.ixrorel.app.real.GetTokenRequest;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.real.RealNameVerifyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet (overview, bill, recharge, exchange, withdraw, bank card), decorate, levels, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String CARD = "6222021234567894", ID = "11010119900101123X";
    /** the second user of the test, once there is one */
    private static JsonObject friend;

    /** A friend's rocket (657 diamonds) shows in the wallet, and in the bill under its month. */
    @Test
    public void giftedDiamondsShowInWalletAndBill() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001901", "13900001902");
        balances(wallet.get(), "0", "657.0", "j48-wallet");
        bill(wallet.get(), "j48-bill", "收入 657 支出 0", "收到火箭x1", "+657");
    }

    /** Part of the diamonds goes to gold at the server's rate; both balances and the bill change; more than held is cut. */
    @Test
    public void exchangeMovesDiamondsToGold() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001911", "13900001912");
        Activity exchange = tap(wallet.get(), R.id.exchange_layout, WalletExchangeActivity.class).get();
        assertTrue(Screens.settle(5000, () -> shows(exchange, "1钻石可兑换1金币")));
        EditText amount = exchange.findViewById(R.id.edit_coin);
        amount.setText("1000");
        assertEquals("100", amount.getText().toString());
        assertEquals("100", text(exchange, R.id.tv_coin));
        Screens.show(exchange, "j50-exchange");
        exchange.findViewById(R.id.tv_exchange).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(exchange)).contains("成功兑换100")));
        Screens.show(exchange, "j50-exchanged");
        Screens.top(exchange).findViewById(R.id.btn_exchange).performClick();
        assertTrue(exchange.isFinishing());
        ShadowDialog.getLatestDialog().dismiss(); // its window goes with the page

        wallet.pause().resume();
        balances(wallet.get(), "100", "557.0", "j50-wallet");
        bill(wallet.get(), "j50-bill", "收入 657 支出 100", "兑换金币", "-100");
    }

    /** The bill lists each of its two rows once, though its list is laid out before the first page comes. */
    @Test
    public void billListsEachRowOnce() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13917000001", "13917000002");
        Diamond2GoldTask exchange = new Diamond2GoldTask();
        exchange.addParams("amount", "18500");
        assertTrue(Screens.call(exchange));
        String shown = bill(wallet.get(), "j48-bill-once", "收到火箭x1", "兑换金币");
        assertEquals(shown, 3, shown.split("收到火箭x1|兑换金币").length);
    }

    /** Alipay answers unpaid; the screen says the payment failed, the order stays unpaid and the gold unchanged. */
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001921", null);
        WalletRechargeActivity recharge = tap(wallet.get(), R.id.tv_recharge, WalletRechargeActivity.class).get();
        RecyclerView packs = recharge.findViewById(R.id.recycler_view);
        assertTrue(Screens.settle(5000, () -> packs.getChildCount() == 4));
        packs.getChildAt(1).performClick();
        assertEquals("立即充值 ¥30", text(recharge, R.id.tv_recharge));
        Screens.show(recharge, "j49-recharge");
        recharge.findViewById(R.id.tv_recharge).performClick();
        Screens.settle(500);
        assertTrue(Screens.show(recharge, "j49-channel").contains("支付宝"));
        Screens.top(recharge).findViewById(R.id.ali_layout).performClick();
        assertTrue(Screens.settle(5000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        Screens.show(recharge, "j49-unpaid");
        assertEquals("0", text(recharge, R.id.tv_coin));
        OrderStatusTask status = new OrderStatusTask();
        status.addParams("orderId", recharge.getCurrentOrderId());
        WalletOrderStatusBean order = Screens.call(status);
        assertEquals(0, order.getOutStatus());
    }

    /** Withdrawing asks for the real name first; once the server has verified it, withdrawal and open rooms are allowed. */
    @Test
    public void realNameOpensWithdrawal() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001931", null);
        Activity verify = verifyPage(wallet.get());
        ((EditText) verify.findViewById(R.id.edit_code)).setText(ID);
        Screens.show(verify, "j55-verify");
        verify.findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, verify::isFinishing));
        assertTrue(CurrentData.user().get().isRealNameVerify());

        wallet.pause().resume();
        Screens.settle(1000);
        tap(wallet.get(), R.id.withdraw_layout, WalletWithdrawActivity.class);
        // the server keeps the verdict: an open room may now be created
        CreateRoomRequest room = new CreateRoomRequest();
        room.addParams("topic", "实名后开房");
        room.addParams("type", "1");
        assertNotNull(Screens.call(room));
    }

    /** A verified user binds a card (number checked, policies agreed), sees it in the manager, then unbinds it. */
    @Test
    public void bindAndUnbindCard() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001941", null);
        verified("lin");
        wallet.pause().resume();
        View manage = wallet.get().findViewById(R.id.wallet_manager_layout);
        assertTrue(Screens.settle(5000, () -> manage.getVisibility() == View.VISIBLE));
        manage.performClick();
        ActivityController<WalletManagerActivity> manager = open(wallet.get(), WalletManagerActivity.class);
        Screens.show(manager.get(), "j52-no-card");
        Activity step1 = tap(manager.get(), R.id.btn_add_icon, WalletBankStep1Activity.class).get();
        ((EditText) step1.findViewById(R.id.edit_input)).setText(CARD);
        Screens.show(step1, "j52-card-number");
        Activity step2 = tap(step1, R.id.tv_next, WalletBankStep2Activity.class).get();
        String shown = Screens.show(step2, "j52-bind");
        assertTrue(shown, shown.contains("中国工商银行") && shown.contains("姓名：*in") && shown.contains("身份证号：11**************3X"));
        step2.findViewById(R.id.btn_bind).performClick();
        Screens.settle(300);
        Screens.show(step2, "j52-policies");
        Screens.top(step2).findViewById(R.id.btn_agree).performClick();
        step2.findViewById(R.id.btn_bind).performClick();
        assertTrue(Screens.settle(5000, step2::isFinishing));
        assertEquals(1002, shadowOf(step2).getResultCode());

        manager.pause().resume();
        assertTrue(Screens.settle(5000, () -> shows(manager.get(), "借记卡 ****7894")));
        Screens.show(manager.get(), "j52-card");
        manager.get().findViewById(R.id.tv_unbind).performClick();
        assertTrue(Screens.settle(5000, () -> manager.get().findViewById(R.id.btn_add_icon) != null));
        Screens.show(manager.get(), "j52-unbound");
    }

    /** A verified user with a bound card withdraws 50 yuan; the diamonds and the bill change. */
    @Test
    public void withdrawToBoundCard() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001951", "13900001952");
        verified("lin");
        BindChannelTask bind = new BindChannelTask();
        bind.addParams("cardNo", CARD);
        assertTrue(Screens.call(bind));
        wallet.pause().resume();
        Screens.settle(1000);
        Activity withdraw = tap(wallet.get(), R.id.withdraw_layout, WalletWithdrawActivity.class).get();
        assertTrue(Screens.settle(5000, () -> shows(withdraw, "最多可提现657元")));
        EditText money = withdraw.findViewById(R.id.edit_money);
        money.setText("50");
        assertEquals("50", text(withdraw, R.id.tv_lost_diamond_count));
        Screens.show(withdraw, "j51-withdraw");
        Activity submit = tap(withdraw, R.id.tv_withdraw, WalletWithdrawSubmitActivity.class).get();
        assertTrue(Screens.settle(5000, () -> "中国工商银行(7894)".contentEquals(text(submit, R.id.tv_bind_info))));
        Screens.show(submit, "j51-submit");
        submit.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.settle(5000, submit::isFinishing));
        assertEquals("提现完成", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isFinishing());

        wallet.pause().resume();
        balances(wallet.get(), "0", "607.0", "j51-wallet");
        bill(wallet.get(), "j51-bill", "收入 657 支出 50", "提现", "-50");
    }

    /** A withdrawal without a card: the submit page asks for one; binding it from there (2001, then 1002 and 2002) lets the withdrawal go. */
    @Test
    public void withdrawWithoutCardBindsOneFirst() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001991", "13900001992");
        verified("lin");
        wallet.pause().resume();
        Screens.settle(1000);
        Activity withdraw = tap(wallet.get(), R.id.withdraw_layout, WalletWithdrawActivity.class).get();
        assertTrue(Screens.settle(5000, () -> shows(withdraw, "最多可提现657元")));
        ((EditText) withdraw.findViewById(R.id.edit_money)).setText("10");
        ActivityController<WalletWithdrawSubmitActivity> submit = tap(withdraw, R.id.tv_withdraw, WalletWithdrawSubmitActivity.class);
        assertTrue(Screens.settle(5000, () -> "银行卡(未绑定)".equals(text(submit.get(), R.id.tv_bind_info))));
        assertFalse(submit.get().findViewById(R.id.btn_submit).isEnabled());
        Screens.show(submit.get(), "j51-no-card");

        Activity step1 = tap(submit.get(), R.id.tv_bind_info, WalletBankStep1Activity.class).get();
        assertEquals("请输入*in的银行卡号", ((EditText) step1.findViewById(R.id.edit_input)).getHint().toString());
        ((EditText) step1.findViewById(R.id.edit_input)).setText(CARD);
        Activity step2 = tap(step1, R.id.tv_next, WalletBankStep2Activity.class).get();
        step2.findViewById(R.id.tv_check).performClick();
        step2.findViewById(R.id.btn_bind).performClick();
        assertTrue(Screens.settle(5000, step2::isFinishing));
        shadowOf(step1).receiveResult(step2.getIntent(), shadowOf(step2).getResultCode(), null);
        assertTrue(step1.isFinishing());
        shadowOf(submit.get()).receiveResult(step1.getIntent(), shadowOf(step1).getResultCode(), null);
        assertTrue(Screens.settle(5000, () -> "中国工商银行(7894)".equals(text(submit.get(), R.id.tv_bind_info))));
        assertTrue(submit.get().findViewById(R.id.btn_submit).isEnabled());
        Screens.show(submit.get(), "j51-card-bound");
    }

    /** Real-name verification and bank cards, refused input: a short or malformed id number leaves the user unverified; a wrong or unknown card is not bound. */
    @Test
    public void wrongIdOrCardIsRefused() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001993", null);
        Activity verify = verifyPage(wallet.get());
        EditText id = verify.findViewById(R.id.edit_code);
        id.setText("1101011990");
        verify.findViewById(R.id.btn_ok).performClick();
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        id.setText("11010119900101123A");
        verify.findViewById(R.id.btn_ok).performClick();
        Screens.settle(3000);
        assertFalse(verify.isFinishing());
        assertFalse(CurrentData.user().get().isRealNameVerify());
        assertEquals(0, Screens.call(CurrentData.user().get().getAccessToken(), "/salon/user/getUserConf").get("realNameVerify").getAsInt());

        verified("lin");
        Activity manager = tap(wallet.get(), R.id.wallet_manager_layout, WalletManagerActivity.class).get();
        Activity step1 = tap(manager, R.id.btn_add_icon, WalletBankStep1Activity.class).get();
        EditText number = step1.findViewById(R.id.edit_input);
        number.setText("6222021234567890");
        step1.findViewById(R.id.tv_next).performClick();
        assertTrue(Screens.settle(5000, () -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast())));
        number.setText("4111111111111111");
        Activity step2 = tap(step1, R.id.tv_next, WalletBankStep2Activity.class).get();
        step2.findViewById(R.id.tv_check).performClick();
        step2.findViewById(R.id.btn_bind).performClick();
        assertTrue(Screens.settle(5000, () -> "绑卡失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(step2.isFinishing());
        assertEquals(0, Screens.call(new CheckBindTask()).getState());
    }

    /** An exchange refused: diamonds spent elsewhere meanwhile; the server refuses the exchange and the page offers to try again. */
    @Test
    public void refusedExchangeOffersRetry() throws Exception {
        ActivityController<WalletActivity> wallet = wallet("13900001995", "13900001996");
        Activity exchange = tap(wallet.get(), R.id.exchange_layout, WalletExchangeActivity.class).get();
        assertTrue(Screens.settle(5000, () -> shows(exchange, "可用钻石：657.0")));
        Diamond2GoldTask elsewhere = new Diamond2GoldTask();
        elsewhere.addParams("amount", "65700");
        assertTrue(Screens.call(elsewhere));
        ((EditText) exchange.findViewById(R.id.edit_coin)).setText("100");
        exchange.findViewById(R.id.tv_exchange).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(exchange)).contains("兑换金币失败")));
        assertTrue(Screens.show(exchange, "j50-refused").contains("再次尝试"));
        assertFalse(exchange.isFinishing());
    }

    /** The Lv1 avatar frame chosen in Decorate shows on the own profile; a frame above the user's level can't be worn. */
    @Test
    public void chosenFrameShowsOnProfile() throws Exception {
        IndexActivity index = Screens.home("13900001961").get();
        Activity home = tap(index, R.id.iv_avatar, UserHomeActivity.class).get();
        RecyclerView frames = wear(home, 0, "j53-frame-worn");
        frames.getChildAt(2).performClick();
        TextView up = frames.getRootView().findViewById(R.id.tv_up);
        assertEquals("佩戴", up.getText().toString());
        assertFalse(up.isEnabled());
        Screens.settle(2000);
        Screens.show(home, "j53-profile");
        assertTrue(CurrentData.user().get().getHeadShort().getO().endsWith("/img/frame-1.png"));
    }

    /** The Lv1 chat bubble chosen in Decorate styles the user's messages in a room. */
    @Test
    public void chosenBubbleStylesRoomMessages() throws Exception {
        IndexActivity index = Screens.home("13900001981").get();
        String room = joinFriendsRoom("13900001982");
        wear(tap(index, R.id.iv_avatar, UserHomeActivity.class).get(), 1, "j53-bubble-worn");
        SayTextRequest say = new SayTextRequest();
        say.addParams("roomId", room);
        say.addParams("content", "你好");
        assertEquals("#3F8CFF", Screens.call(say).getStyle().getBackground());
    }

    /**
     * The user level shows its levels, privileges and tasks; a task's link opens where it is done. Both level
     * pages open on the user's own level (gold given, gold received), which the profile's badge agrees with.
     */
    @Test
    public void userAndAnchorLevels() throws Exception {
        IndexActivity index = Screens.home("13900001971").get();
        String room = joinFriendsRoom("13918000031"), me = CurrentData.user().get().getId();
        backend.Paid.recharge(me, 52_000);
        Screens.call(CurrentData.user().get().getAccessToken(), "/salon/gift/send", "roomId", room, "giftId", "5",
                "toUserId", friend.get("displayId").getAsString());
        backend.Paid.recharge(friend.get("displayId").getAsString(), 30_000);
        Screens.call(friend.get("accessToken").getAsString(), "/salon/gift/send", "roomId", room, "giftId", "3", "giftCount", "30",
                "toUserId", me);
        Activity home = tap(index, R.id.iv_avatar, UserHomeActivity.class).get();
        assertTrue(Screens.settle(5000, () -> "6".equals(text(home.findViewById(R.id.user_level_logo_view), R.id.tv_level))));
        Activity level = tap(home, R.id.user_level_logo_view, AnchorLevelActivity.class).get();
        RecyclerView parts = level.findViewById(R.id.recycler_view);
        assertTrue(Screens.settle(5000, () -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 3));
        String card = openCard(parts);
        assertTrue(card, card.contains("Lv6") && card.contains("当前等级"));
        assertEquals("6", text(level.findViewById(R.id.user_level_logo_view), R.id.tv_level));
        parts.scrollToPosition(2);
        assertTrue(Screens.settle(5000, () -> find(parts, "关注3位用户") != null));
        String shown = Screens.show(level, "j54-user-level");
        assertTrue(shown, shown.contains("用户等级") && shown.contains("关注3位用户"));
        View follow = find(parts, "关注3位用户");
        assertNotNull(follow);
        ((View) follow.getParent()).findViewById(R.id.tv_receive).performClick();
        open(level, SearchRecommendActivity.class);

        Activity anchor = tap(home, R.id.anchor_level_logo_view, AnchorLevelActivity.class).get();
        Screens.settle(2000);
        assertTrue(Screens.show(anchor, "j54-anchor-level").contains("主播等级"));
        card = openCard(anchor.findViewById(R.id.recycler_view));
        assertTrue(card, card.contains("Lv4") && card.contains("当前等级"));
    }

    /** The texts of the level card a level page's parts open on, once it shows. */
    private static String openCard(RecyclerView parts) {
        assertTrue(Screens.settle(5000, () -> parts.getChildCount() > 0
                && ((RecyclerView) parts.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() > 0));
        RecyclerView cards = parts.getChildAt(0).findViewById(R.id.recycler_view);
        LinearLayoutManager layout = (LinearLayoutManager) cards.getLayoutManager();
        return Screens.texts(layout.findViewByPosition(layout.findFirstVisibleItemPosition()));
    }

    /** The own wallet, opened from the profile; with a friend's number, after the friend gave the user a rocket. */
    private static ActivityController<WalletActivity> wallet(String mobile, String friendMobile) throws Exception {
        IndexActivity index = Screens.home(mobile).get();
        if (friendMobile != null) {
            String room = joinFriendsRoom(friendMobile);
            backend.Paid.recharge(friend.get("displayId").getAsString(), 131_400);
            Screens.call(friend.get("accessToken").getAsString(), "/salon/gift/send", "roomId", room, "giftId", "6",
                    "toUserId", CurrentData.user().get().getId());
        }
        Activity home = tap(index, R.id.iv_avatar, UserHomeActivity.class).get();
        return tap(home, R.id.tv_wallet, WalletActivity.class);
    }

    /** A friend opens a room and the user joins it as the room screen does: the room's id. */
    private static String joinFriendsRoom(String friendMobile) throws Exception {
        friend = Screens.friend(friendMobile, "giver" + friendMobile.substring(7), "礼物房");
        String room = Screens.call(friend.get("accessToken").getAsString(), "/user/profile/getUser")
                .getAsJsonObject("userStatus").get("roomId").getAsString();
        JoinRoomRequest join = new JoinRoomRequest();
        join.addParams("roomId", room);
        assertNotNull(Screens.call(join));
        return room;
    }

    /** Decorate, from the own profile: the Lv1 item of the tab (0 frames, 1 bubbles) worn; the tab's items. */
    private static RecyclerView wear(Activity home, int tab, String png) throws Exception {
        FragmentActivity decorate = tap(home, R.id.tv_decorate, DecorateActivity.class).get();
        ((ViewPager2) decorate.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        Class<?> kind = tab == 0 ? AvatarFrameFragment.class : DialogFrameFragment.class;
        View page = null;
        for (Fragment f : decorate.getSupportFragmentManager().getFragments()) {
            page = f.getClass() == kind ? f.requireView() : page;
        }
        RecyclerView items = page.findViewById(R.id.recyclerView);
        TextView up = page.findViewById(R.id.tv_up);
        assertTrue(Screens.settle(5000, () -> items.getChildCount() > 1));
        items.getChildAt(1).performClick();
        up.performClick();
        assertTrue(Screens.settle(5000, () -> "已佩戴".contentEquals(up.getText())));
        Screens.settle(1500);
        Screens.show(decorate, png);
        return items;
    }

    /** The real-name page, reached through the wallet's withdraw gate, with the name typed. */
    private static Activity verifyPage(Activity wallet) throws Exception {
        Screens.settle(1000);
        wallet.findViewById(R.id.withdraw_layout).performClick();
        Screens.settle(300);
        assertTrue(Screens.show(wallet, "j55-ask").contains("提现前需要先完成实名认证"));
        Screens.top(wallet).findViewById(R.id.btn_verify).performClick();
        Activity verify = open(wallet, RealNameVerifiedActivity.class).get();
        ((EditText) verify.findViewById(R.id.edit_query)).setText("lin");
        return verify;
    }

    /** The user's real name verified as RealNameVerifiedActivity sends it. */
    private static void verified(String name) {
        GetTokenRequest token = new GetTokenRequest();
        token.addParams("name", name);
        token.addParams("idCard", ID);
        assertNotNull(Screens.call(token));
        RealNameVerifyRequest verify = new RealNameVerifyRequest();
        verify.addParams("content", "{\"state\":\"1\",\"name\":\"" + name + "\",\"idCard\":\"" + ID + "\"}");
        assertNotNull(Screens.call(verify));
    }

    /** Taps the view of the page and builds the screen of the class it started. */
    private static <T extends Activity> ActivityController<T> tap(Activity page, int id, Class<T> cls) {
        page.findViewById(id).performClick();
        return open(page, cls);
    }

    /** Waits until the screen (or the app, for ARouter) started one of the class, then builds and resumes it. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        assertTrue(cls.getSimpleName(), Screens.settle(5000, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            next = next != null ? next : shadowOf(from.getApplication()).peekNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName());
        }));
        Intent intent = shadowOf(from).getNextStartedActivity();
        intent = intent != null ? intent : shadowOf(from.getApplication()).getNextStartedActivity();
        ActivityController<T> a = Robolectric.buildActivity(cls, intent).setup();
        Screens.settle(1000);
        return a;
    }

    /** The wallet shows the balances (once they came) and is saved as the PNG. */
    private static void balances(Activity wallet, String gold, String diamonds, String png) throws Exception {
        assertTrue(Screens.settle(5000, () -> diamonds.equals(text(wallet, R.id.tv_diamond))));
        assertEquals(gold, text(wallet, R.id.tv_coin));
        Screens.show(wallet, png);
    }

    /** The bill, opened from the wallet, shows each of the texts: what it shows. */
    private static String bill(Activity wallet, String png, String... texts) throws Exception {
        Activity bill = tap(wallet, R.id.tv_bill, WalletBillActivity.class).get();
        assertTrue(Screens.settle(5000, () -> shows(bill, texts[texts.length - 1])));
        String shown = Screens.show(bill, png);
        for (String text : texts) {
            assertTrue(shown, shown.contains(text));
        }
        return shown;
    }

    private static boolean shows(Activity page, String text) {
        return Screens.texts(page.getWindow().getDecorView()).contains(text);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under the root showing the text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
