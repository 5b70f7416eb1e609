package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrorel.app.adapter.UserListAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.AcceptInviteTask;
import com.ixrorel.app.network.InviteFriendTask;
import com.ixrorel.app.network.room.CreateRoomRequest;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.invite.InviteListActivity;
import com.ixrorel.app.page.invite.WaitInviteListActivity;
import com.ixrorel.app.page.message.MessageActivity;
import com.ixrorel.app.page.search.SearchRecommendActivity;
import com.ixrorel.app.page.search.action.SearchActivity;
import com.ixrorel.app.page.set.SettingActivity;
import com.ixrorel.app.page.set.blacklist.BlackListActivity;
import com.ixrorel.app.page.user.EditUserAbstractActivity;
import com.ixrorel.app.page.user.UpUserHeadActivity;
import com.ixrorel.app.page.user.UserHomeActivity;
import com.ixrorel.app.page.user.anchor.activity.AnchorLevelActivity;
import com.ixrorel.app.page.user.decorate.DecorateActivity;
import com.ixrorel.app.page.user.followers.FollowersActivity;
import com.ixrorel.app.page.user.following.FollowingActivity;
import com.ixrorel.app.page.user.others.OthersInfoActivity;
import com.ixrorel.app.page.user.phrase.ReceivePhraseActivity;
import com.ixrorel.app.page.user.phrase.SingleRoomPhraseActivity;
import com.ixrorel.app.page.user.report.ReportActivity;
import com.ixrorel.app.page.wallet.activity.WalletActivity;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.refresh.RefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Follow, profiles, follow lists, profile edits, search, invites, report, blacklist, messages, praise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialJobsTest {

    /** Search finds a second user, following them gives them a new fan, block, then unblock one of two blocked, then the other. */
    @Test
    public void findFollowBlockAndUnblock() throws Exception {
        IndexActivity index = Screens.home("13900001701").get();
        String me = CurrentData.user().get().getId();
        String token = Screens.login("13900001702").get("accessToken").getAsString();
        index.findViewById(R.id.search_bt).performClick();
        Activity explore = open(index, SearchRecommendActivity.class);
        explore.findViewById(R.id.search_tv).performClick();
        Activity search = open(explore, SearchActivity.class);
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("用户1702");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.search_result_list);
        assertTrue(Screens.settle(5000, () -> found.getChildCount() == 1));
        assertTrue(Screens.show(search, "j39-search-found").contains("关注"));

        found.getChildAt(0).performClick();
        Activity profile = open(search, OthersInfoActivity.class);
        assertTrue(Screens.settle(5000, () -> shows(profile, "@用户1702")));
        Screens.show(profile, "j36-profile");
        profile.findViewById(R.id.btn_follow).performClick();
        assertTrue(Screens.settle(5000, () -> "已关注".contentEquals(((TextView) profile.findViewById(R.id.btn_follow)).getText())));
        Screens.show(profile, "j34-profile-followed");
        assertTrue(Screens.call(token, "/user/relation/getFans").toString().contains("\"displayId\":\"" + me + "\""));

        profile.findViewById(R.id.iv_setting).performClick();
        Screens.settle(300);
        Screens.show(profile, "j42-profile-menu");
        Screens.top(profile).findViewById(R.id.txt_set_black).performClick();
        Screens.settle(300);
        assertTrue(Screens.show(profile, "j42-block-ask").contains("是否要拉黑"));
        Screens.top(profile).findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.settle(5000, () -> popups().contains("已被拉入黑名单")));
        Screens.show(profile, "j42-blocked");
        String second = Screens.login("13900001703").get("displayId").getAsString();
        Screens.call(CurrentData.user().get().getAccessToken(), "/user/relation/black", "displayBlackId", second);

        index.findViewById(R.id.iv_avatar).performClick();
        Activity home = open(index, UserHomeActivity.class);
        home.findViewById(R.id.iv_setting).performClick();
        Activity settings = open(home, SettingActivity.class);
        settings.findViewById(R.id.blacklist_manage_rl).performClick();
        Activity blacks = open(settings, BlackListActivity.class);
        RecyclerView rows = blacks.findViewById(R.id.blacklist_view);
        assertTrue(Screens.settle(5000, () -> rows.getChildCount() == 2));
        Screens.show(blacks, "j42-blacklist");
        String kept = Screens.texts(rows.getChildAt(1));
        rows.getChildAt(0).findViewById(R.id.user_contract_bt).performClick();
        assertTrue(Screens.settle(5000, () -> rows.getChildCount() == 1 && !blacks.isFinishing()));
        assertEquals(kept, Screens.texts(rows.getChildAt(0)));
        Screens.settle(600);
        rows.getChildAt(0).findViewById(R.id.user_contract_bt).performClick();
        assertTrue(Screens.settle(5000, () -> shows(blacks, "暂无数据")));
        Screens.show(blacks, "j42-blacklist-empty");
    }

    /** Profile edits, seen on the own profile: a new avatar picked, cropped and uploaded, and a new nickname, show there. */
    @Test
    public void newAvatarAndNicknameShowOnOwnProfile() throws Exception {
        IndexActivity index = Screens.home("13900001711").get();
        picture("me.png", 0xFF3F8CFF);
        shadowOf(index.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        index.findViewById(R.id.iv_avatar).performClick();
        Activity home = open(index, UserHomeActivity.class);
        Screens.show(home, "j35-own-profile");

        home.findViewById(R.id.user_head_view).performClick();
        Activity head = open(home, UpUserHeadActivity.class);
        Screens.show(head, "j38-avatar-choose");
        head.findViewById(R.id.txt_select_photo_album).performClick();
        Screens.result(head);
        Screens.result(head);
        assertTrue(Screens.settle(8000, head::isFinishing));
        String avatar = CurrentData.user().get().getAvatar().getS();
        assertTrue(avatar, avatar.contains("/upload/10000/"));

        home.findViewById(R.id.txt_name).performClick();
        Screens.settle(300);
        Screens.show(home, "j38-name-menu");
        Screens.top(home).findViewById(R.id.txt_change_user_nickname).performClick();
        Activity nick = open(home, GuidanceCommonActivity.class);
        EditText body = nick.findViewById(R.id.edit_body);
        assertEquals("用户1711", body.getText().toString());
        body.setText("小林");
        nick.findViewById(R.id.btn_next).performClick();
        assertTrue(Screens.settle(8000, nick::isFinishing));
        assertTrue(Screens.settle(5000, () -> shows(home, "@小林")));
        Screens.show(home, "j38-own-profile-changed");
    }

    /** Each link of the own profile opens its screen with what it needs. */
    @Test
    public void ownProfileLinks() throws Exception {
        Screens.useBackend();
        JsonObject inviter = Screens.login("13900001722");
        Screens.call(inviter.get("accessToken").getAsString(), "/salon/maillist/invite", "mobile", "13900001721", "name", "林");
        IndexActivity index = Screens.home("13900001721").get();
        AcceptInviteTask accept = new AcceptInviteTask();
        accept.addParams("userId", inviter.get("displayId").getAsString());
        CurrentData.user().login(Screens.call(accept));
        String me = CurrentData.user().get().getId();
        index.findViewById(R.id.iv_avatar).performClick();
        Activity home = open(index, UserHomeActivity.class);

        assertEquals(me, tap(home, R.id.linear_attention, FollowingActivity.class).getStringExtra("userId"));
        assertEquals(me, tap(home, R.id.linear_fans, FollowersActivity.class).getStringExtra("userId"));
        tap(home, R.id.user_head_view, UpUserHeadActivity.class);
        tap(home, R.id.tv_decorate, DecorateActivity.class);
        tap(home, R.id.iv_setting, SettingActivity.class);
        tap(home, R.id.tv_wallet, WalletActivity.class);
        Intent level = tap(home, R.id.user_level_logo_view, AnchorLevelActivity.class);
        assertEquals(1, level.getIntExtra("key_identity", 0));
        assertEquals(CurrentData.user().get().getUserLevel(), level.getIntExtra("level", -1));
        assertEquals(2, tap(home, R.id.anchor_level_logo_view, AnchorLevelActivity.class)
                .getIntExtra("key_identity", 0));
        assertEquals(inviter.get("displayId").getAsString(), tap(home, R.id.surname, OthersInfoActivity.class).getStringExtra("userId"));
        home.findViewById(R.id.rl_wb_body).performClick();
        assertEquals("未安装微博", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.txt_name).performClick();
        Screens.top(home).findViewById(R.id.txt_change_user_name).performClick();
        Activity name = open(home, GuidanceCommonActivity.class);
        assertEquals(1, name.getIntent().getIntExtra("start", 0));
        EditText body = name.findViewById(R.id.edit_body);
        body.setText("lin 2");
        name.findViewById(R.id.btn_next).performClick();
        assertTrue(Screens.settle(5000, () -> popups().contains("用户名只能包含字母、数字和下划线")));
        assertFalse(name.isFinishing());
        body.setText("lin_2");
        Screens.settle(600);
        name.findViewById(R.id.btn_next).performClick();
        assertTrue(Screens.settle(8000, name::isFinishing));
        assertTrue(Screens.settle(5000, () -> shows(home, "lin_2")));

        home.findViewById(R.id.const_edit_body).performClick();
        Activity bio = open(home, EditUserAbstractActivity.class);
        Screens.show(bio, "j38-bio");
        ((EditText) bio.findViewById(R.id.edit_view)).setText("喜欢读书");
        bio.findViewById(R.id.sub_btn_over).performClick();
        assertTrue(Screens.settle(8000, bio::isFinishing));
        assertEquals("喜欢读书", CurrentData.user().get().getSignature());
    }

    /** The fans list pages with the server's cursor; a fan is followed back and unfollowed from its row. */
    @Test
    public void followListsPageAndFollowBack() throws Exception {
        IndexActivity index = Screens.home("13900001731").get();
        String me = CurrentData.user().get().getId();
        String first = null;
        for (int i = 0; i < 21; i++) {
            JsonObject fan = Screens.login(String.format("139000175%02d", i));
            Screens.call(fan.get("accessToken").getAsString(), "/user/relation/follow", "displayFollowId", me);
            first = first == null ? fan.get("accessToken").getAsString() : first;
        }
        index.findViewById(R.id.iv_avatar).performClick();
        Activity home = open(index, UserHomeActivity.class);
        assertTrue(Screens.settle(5000, () -> "21".contentEquals(((TextView) home.findViewById(R.id.txt_fans_num)).getText())));
        home.findViewById(R.id.linear_fans).performClick();
        Activity fans = open(home, FollowersActivity.class);
        RecyclerView list = fans.findViewById(R.id.list_view);
        UserListAdapter rows = (UserListAdapter) list.getAdapter();
        assertTrue(Screens.settle(5000, () -> rows.size() == 20));
        list.scrollToPosition(rows.getItemCount() - 1);
        assertTrue(Screens.settle(5000, () -> rows.size() == 21));
        list.scrollToPosition(0);
        Screens.settle(300);
        Screens.show(fans, "j37-fans");

        View button = list.getChildAt(0).findViewById(R.id.user_contract_bt);
        button.performClick();
        assertTrue(Screens.settle(5000, () -> "相互关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.user_contract_bt)).getText())));
        assertTrue(Screens.call(first, "/user/relation/getFans").toString().contains("\"displayId\":\"" + me + "\""));
        Screens.settle(600);
        list.getChildAt(0).findViewById(R.id.user_contract_bt).performClick();
        assertTrue(Screens.settle(5000, () -> "关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.user_contract_bt)).getText())));
        assertEquals(100103007, Screens.post(List.of(new NameValuePair("token", first)), "/user/relation/getFans").get("code").getAsInt());

        home.findViewById(R.id.linear_attention).performClick();
        Activity following = open(home, FollowingActivity.class);
        assertTrue(Screens.settle(5000, () -> shows(following, "快去关注喜欢的人吧")));
        Screens.show(following, "j37-following-empty");
    }

    /** Pulling the fans list and the following list down, with rows on them, loads them again. */
    @Test
    public void pullingFollowListsReloadsThem() throws Exception {
        IndexActivity index = Screens.home("13900001732").get();
        String me = CurrentData.user().get().getId();
        JsonObject fan = Screens.login("13900001733"), liked = Screens.login("13900001734");
        Screens.call(fan.get("accessToken").getAsString(), "/user/relation/follow", "displayFollowId", me);
        Screens.call(CurrentData.user().get().getAccessToken(), "/user/relation/follow", "displayFollowId", liked.get("displayId").getAsString());
        index.findViewById(R.id.iv_avatar).performClick();
        Activity home = open(index, UserHomeActivity.class);
        for (int link : new int[]{R.id.linear_fans, R.id.linear_attention}) {
            home.findViewById(link).performClick();
            Activity page = open(home, link == R.id.linear_fans ? FollowersActivity.class : FollowingActivity.class);
            RecyclerView list = page.findViewById(R.id.list_view);
            String name = (link == R.id.linear_fans ? fan : liked).get("displayName").getAsString();
            assertTrue(Screens.settle(5000, () -> Screens.texts(list).contains(name)));
            pull(page.findViewById(R.id.refresh), list);
            assertEquals(1, list.getChildCount());
            assertTrue(Screens.texts(list).contains(name));
        }
    }

    /** The explore tabs come from the categories and list the people who like that one, pulled again with one more; no match shows the empty state. */
    @Test
    public void exploreByTagAndSearchWithoutMatch() throws Exception {
        IndexActivity index = Screens.home("13900001741").get();
        JsonObject reader = Screens.login("13900001742");
        Screens.call(reader.get("accessToken").getAsString(), "/salon/category/setLikeTags", "categorys", "[{\"categoryId\":\"2\"}]");
        index.findViewById(R.id.search_bt).performClick();
        Activity explore = open(index, SearchRecommendActivity.class);
        View tab = find(explore.findViewById(R.id.search_indicator), "读书");
        assertNotNull(tab);
        tab.performClick();
        assertTrue(Screens.settle(5000, () -> shows(explore, reader.get("displayName").getAsString())));
        Screens.show(explore, "j39-explore-tag");
        JsonObject late = Screens.login("13900001743");
        Screens.call(late.get("accessToken").getAsString(), "/salon/category/setLikeTags", "categorys", "[{\"categoryId\":\"2\"}]");
        RecyclerView readers = ((FragmentActivity) explore).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "读书".equals(f.getArguments().getString("tabName")))
                .findFirst().get().requireView().findViewById(R.id.list_view);
        Screens.pull(readers);
        assertTrue(Screens.settle(5000, () -> Screens.texts(readers).contains(late.get("displayName").getAsString())));

        explore.findViewById(R.id.search_tv).performClick();
        Activity search = open(explore, SearchActivity.class);
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("nobody-here");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.settle(5000, () -> shows(search, "暂无数据")));
        Screens.show(search, "j39-search-empty");
    }

    /** Contacts after the permission, an invite by SMS with the quota counted down, a reminder of a pending one, no invite past the quota. */
    @Test
    public void inviteFromContacts() throws Exception {
        IndexActivity index = Screens.home("13900001751").get();
        Contacts.rows = new String[][]{{"张三", "139 0000 1752"}, {"李四", "139-0000-1753"}};
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/invite"));
        Activity invite = open(index, InviteListActivity.class);
        assertTrue(Screens.settle(3000, () -> shows(invite, "你有10个邀请")));
        EditText search = invite.findViewById(R.id.edit_input);
        search.setText("张");
        search.setText("");
        invite.findViewById(R.id.bt_start).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(invite).getNextStartedActivity();
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        invite.onRequestPermissionsResult(291, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = invite.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(5000, () -> list.getChildCount() == 2));
        Screens.show(invite, "j40-contacts");

        list.getChildAt(0).findViewById(R.id.btn_invite).performClick();
        Intent sms = sms(invite);
        assertEquals("smsto:13900001752", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("邀请你加入开谈"));
        assertTrue(Screens.settle(3000, () -> shows(invite, "你有9个邀请")));

        JumpTool.jumpPage(index, Uri.parse("talk://app/home/invite"));
        Activity again = open(index, InviteListActivity.class);
        assertTrue(Screens.settle(5000, () -> shows(again, "未激活（1）")));
        again.findViewById(R.id.btn_not_jh).performClick();
        Activity waiting = open(again, WaitInviteListActivity.class);
        RecyclerView pending = waiting.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(5000, () -> pending.getChildCount() == 1));
        Screens.show(waiting, "j40-pending");
        pending.getChildAt(0).findViewById(R.id.btn_invite).performClick();
        assertTrue(sms(waiting).getStringExtra("sms_body").contains("还在开谈等你"));

        for (int i = 0; i < 9; i++) {
            InviteFriendTask task = new InviteFriendTask();
            task.addParams("mobile", "1390000176" + i);
            Screens.call(task);
        }
        RecyclerView rows = again.findViewById(R.id.recyclerview);
        assertTrue(Screens.settle(5000, () -> rows.getChildCount() == 2));
        rows.getChildAt(1).findViewById(R.id.btn_invite).performClick();
        assertTrue(Screens.settle(5000, () -> popups().contains("邀请次数已用完")));
    }

    /** A report needs its text, takes an optional image and goes to the server. */
    @Test
    public void reportUserWithImage() throws Exception {
        IndexActivity index = Screens.home("13900001771").get();
        String other = Screens.login("13900001772").get("displayId").getAsString();
        picture("proof.png", 0xFFE53935);
        shadowOf(index.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/user/proflie?userId=" + other));
        Activity profile = open(index, OthersInfoActivity.class);
        assertTrue(Screens.settle(5000, () -> shows(profile, "@用户1772")));
        profile.findViewById(R.id.iv_setting).performClick();
        Screens.top(profile).findViewById(R.id.txt_set_report).performClick();
        Activity report = open(profile, ReportActivity.class);
        assertTrue(shows(report, "用户1772"));

        report.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写详细描述", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("发广告");
        report.findViewById(R.id.iv_select).performClick();
        Screens.result(report);
        assertEquals(View.VISIBLE, report.findViewById(R.id.iv_result).getVisibility());
        Screens.show(report, "j41-report");
        Screens.settle(600);
        report.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.settle(8000, report::isFinishing));
        assertEquals("举报信息已发送", ShadowToast.getTextOfLatestToast());
    }

    /** A new fan's message opens their profile; praise received in a room lists the room, then its praisers, followed back; both lists pulled load again. */
    @Test
    public void messagesAndPraiseLists() throws Exception {
        IndexActivity index = Screens.home("13900001781").get();
        String me = CurrentData.user().get().getId();
        JsonObject other = Screens.login("13900001782");
        String token = other.get("accessToken").getAsString(), id = other.get("displayId").getAsString();
        CreateRoomRequest create = new CreateRoomRequest();
        create.addParams("type", "3");
        create.addParams("topic", "读书会");
        create.addParams("invitee", id);
        String room = Screens.call(create).getRoom().getId();
        Screens.call(token, "/salon/room/join", "roomId", room);
        Screens.call(token, "/salon/interaction/dig", "roomId", room, "digUserId", me);
        Screens.call(token, "/user/relation/follow", "displayFollowId", me);

        JumpTool.jumpPage(index, Uri.parse("talk://app/home/message/list"));
        Activity messages = open(index, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list_view);
        assertTrue(Screens.settle(5000, () -> list.getChildCount() == 1));
        assertTrue(Screens.show(messages, "j43-messages").contains("关注了你"));
        list.getChildAt(0).performClick();
        assertEquals(id, open(messages, OthersInfoActivity.class).getIntent().getStringExtra("userId"));
        list.getChildAt(0).findViewById(R.id.simple_view).performClick();
        assertEquals(id, open(messages, OthersInfoActivity.class).getIntent().getStringExtra("userId"));

        JumpTool.jumpPage(index, Uri.parse("talk://app/home/message/roomdig/list"));
        Activity praise = open(index, ReceivePhraseActivity.class);
        RecyclerView rooms = praise.findViewById(R.id.room_phrase_list);
        assertTrue(Screens.settle(5000, () -> rooms.getChildCount() == 1));
        assertTrue(Screens.show(praise, "j44-praise-rooms").contains("读书会"));
        assertEquals("共收到 1 个赞", ((TextView) praise.findViewById(R.id.tv_receive_phrase_num)).getText().toString());
        pull(praise.findViewById(R.id.refresh_layout), rooms);
        assertEquals(1, rooms.getChildCount());
        rooms.getChildAt(0).performClick();
        Activity single = open(praise, SingleRoomPhraseActivity.class);
        assertEquals(room, single.getIntent().getStringExtra("roomId"));
        RecyclerView people = single.findViewById(R.id.single_room_user_list);
        assertTrue(Screens.settle(5000, () -> people.getChildCount() == 1));
        assertTrue(Screens.show(single, "j44-praise-people").contains("1次点赞"));
        pull(single.findViewById(R.id.refresh_layout), people);
        assertEquals(1, people.getChildCount());
        people.getChildAt(0).findViewById(R.id.user_contract_bt).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(people).contains("相互关注")));
        assertTrue(Screens.call(token, "/user/relation/getFans").toString().contains("\"displayId\":\"" + me + "\""));
    }

    /** A profile links to its owner's follows, fans and avatar, and recommends whom they follow; one is followed from there. */
    @Test
    public void profileRecommendsWhomTheyFollow() throws Exception {
        IndexActivity index = Screens.home("13900001796").get();
        String me = CurrentData.user().get().getId();
        JsonObject owner = Screens.login("13900001797"), liked = Screens.login("13900001798");
        Screens.call(owner.get("accessToken").getAsString(), "/user/relation/follow", "displayFollowId", liked.get("displayId").getAsString());
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/user/proflie?userId=" + owner.get("displayId").getAsString()));
        Activity profile = open(index, OthersInfoActivity.class);
        assertTrue(Screens.settle(5000, () -> shows(profile, "@用户1797")));
        String id = owner.get("displayId").getAsString();
        assertEquals(id, tap(profile, R.id.linear_attention, FollowingActivity.class).getStringExtra("userId"));
        assertEquals(id, tap(profile, R.id.linear_fans, FollowersActivity.class).getStringExtra("userId"));
        assertEquals(id, tap(profile, R.id.simple_view, UpUserHeadActivity.class).<UserBean>getParcelableExtra("user").getId());
        profile.findViewById(R.id.others_set_info_cb).performClick();
        RecyclerView list = profile.findViewById(R.id.widget_recommend).findViewById(R.id.list_view);
        assertTrue(Screens.settle(5000, () -> list.getChildCount() == 1));
        Screens.show(profile, "j36-recommendations");
        list.getChildAt(0).findViewById(R.id.user_contract_bt).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(list).contains("已关注")));
        assertTrue(Screens.call(liked.get("accessToken").getAsString(), "/user/relation/getFans").toString().contains("\"displayId\":\"" + me + "\""));
    }

    /** A follow the server refuses (the other user blocked me) tells why and leaves the button as it was. */
    @Test
    public void refusedFollowTellsWhy() throws Exception {
        IndexActivity index = Screens.home("13900001791").get();
        String me = CurrentData.user().get().getId();
        JsonObject other = Screens.login("13900001792");
        Screens.call(other.get("accessToken").getAsString(), "/user/relation/black", "displayBlackId", me);
        JumpTool.jumpPage(index, Uri.parse("talk://app/home/user/proflie?userId=" + other.get("displayId").getAsString()));
        Activity profile = open(index, OthersInfoActivity.class);
        TextView follow = profile.findViewById(R.id.btn_follow);
        assertTrue(Screens.settle(5000, () -> follow.getVisibility() == View.VISIBLE));
        follow.performClick();
        assertTrue(Screens.settle(5000, () -> popups().contains("对方已将你拉黑")));
        assertEquals("关注", follow.getText().toString());
    }

    /** Waits until the screen (or the app, for ARouter) started one of the class, then builds it. */
    private static Activity open(Activity from, Class<? extends Activity> cls) {
        assertTrue(cls.getSimpleName(), Screens.settle(5000, () -> cls.getName().equals(peek(from))));
        Activity a = Screens.next(from);
        Screens.settle(1000);
        return a;
    }

    private static String peek(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).peekNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Taps a link of the screen: the intent of the screen of the class it started. */
    private static Intent tap(Activity page, int id, Class<? extends Activity> cls) {
        page.findViewById(id).performClick();
        assertTrue(cls.getSimpleName(), Screens.settle(3000, () -> cls.getName().equals(peek(page))));
        Intent intent = shadowOf(page).getNextStartedActivity();
        return intent != null ? intent : shadowOf(page.getApplication()).getNextStartedActivity();
    }

    /** A finger pulls the list down until it refreshes, then the list loads again. */
    private static void pull(RefreshLayout refresh, RecyclerView list) {
        Screens.pull(list);
        assertTrue(refresh.isRefreshing());
        assertTrue(Screens.settle(5000, () -> !refresh.isRefreshing()));
    }

    /** Whether the screen shows the text. */
    private static boolean shows(Activity page, String text) {
        return Screens.texts(page.getWindow().getDecorView()).contains(text);
    }

    /** The SMS the screen opened. */
    private static Intent sms(Activity page) {
        assertTrue(Screens.settle(5000, () -> shadowOf(page).peekNextStartedActivity() != null));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        return intent;
    }

    /** The first view under the root showing the text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** What the popups (TopToast) show. */
    private static String popups() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                SocialJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        StringBuilder out = new StringBuilder();
        for (View view : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            out.append(Screens.texts(view));
        }
        return out.toString();
    }

    /** An image in the device's Pictures folder, the newest one there. */
    private static void picture(String name, int color) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(pictures, name).setLastModified(System.currentTimeMillis() + 1000);
    }

    /** The phone's contacts provider: the numbers the test put in its address book. */
    public static final class Contacts extends ContentProvider {
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(new Object[]{row[0], row[1]});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
