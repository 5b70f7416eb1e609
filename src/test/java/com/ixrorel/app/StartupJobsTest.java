package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.AcceptInviteTask;
import com.ixrorel.app.network.InviteFriendTask;
import com.ixrorel.app.network.PhoneLoginTask;
import com.ixrorel.app.network.SendSmsTask;
import com.ixrorel.app.network.SetLikeTagsTask;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.message.MessageActivity;
import com.ixrorel.app.page.set.NewVersionActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.internal.InternalTask;
import com.yixia.module.umeng.OtherPushActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Onboarding, start-up tasks, update check and push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupJobsTest {

    /** A new invited user walks the guidance chain: welcome, name, avatar, tags, follow, home; no step stays open under home. */
    @Test
    public void onboardingSavesEachStepAndEndsHome() throws Exception {
        Activity launcher = start();
        MemberBean inviter = login("13900000301");
        SetLikeTagsTask likes = new SetLikeTagsTask();
        likes.addParams("categorys", "[{\"categoryId\":\"1\"}]");
        Screens.call(likes);
        InviteFriendTask invite = new InviteFriendTask();
        invite.addParams("mobile", "13900000302");
        Screens.call(invite);
        login("13900000302");
        AcceptInviteTask accept = new AcceptInviteTask();
        accept.addParams("userId", inviter.getId());
        CurrentData.user().login(Screens.call(accept));

        Intent welcome = new Intent(launcher, GuidanceCommonActivity.class).putExtra("start", 0);
        Activity first = Robolectric.buildActivity(GuidanceCommonActivity.class, welcome).setup().get();
        String friend = "你是" + inviter.getDisplayName() + "的朋友";
        assertTrue(Screens.settle(5000, () -> Screens.texts(Screens.top(first)).contains(friend)));
        Screens.show(first, "j3-0-welcome");
        Activity page = first;
        List<Activity> steps = new ArrayList<>(List.of(first));
        page.findViewById(R.id.btn_now_bind).performClick();

        steps.add(page = await(page, GuidanceCommonActivity.class));
        ((EditText) page.findViewById(R.id.edit_body)).setText("new_user_302");
        Screens.show(page, "j3-1-name");
        page.findViewById(R.id.btn_next).performClick();
        steps.add(page = await(page, GuidanceCommonActivity.class));

        Screens.picture("me.png", 0xFF3F8CFF);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.rl_head_body).performClick();
        Screens.top(page).findViewById(R.id.txt_select_photo_album).performClick();
        Screens.result(page);
        Screens.result(page);
        Screens.settle(1000);
        Screens.show(page, "j3-3-avatar");
        page.findViewById(R.id.btn_next).performClick();
        steps.add(page = await(page, GuidanceCommonActivity.class));

        Activity tags = page;
        Screens.settle(5000, () -> ((RecyclerView) tags.findViewById(R.id.recyclerview)).getChildCount() > 0);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        list.getChildAt(0).findViewById(R.id.bt_select_category_tag).performClick();
        Screens.show(page, "j3-6-tags");
        page.findViewById(R.id.btn_next).performClick();
        steps.add(page = await(page, GuidanceCommonActivity.class));

        Activity follow = page;
        Screens.settle(5000, () -> ((RecyclerView) follow.findViewById(R.id.recyclerview)).getChildCount() > 0);
        assertTrue(Screens.show(page, "j3-7-follow").contains(inviter.getDisplayName()));
        page.findViewById(R.id.btn_next).performClick();
        await(page, IndexActivity.class);
        for (Activity step : steps) {
            assertTrue(step.getIntent().getIntExtra("start", -1) + " stays open", step.isFinishing());
        }

        MemberBean saved = Screens.call(new UserUpdateTask());
        assertEquals("new_user_302", saved.getDisplayName());
        assertNotNull(saved.getAvatar());
        assertFalse(saved.getLikeTags().isEmpty());
        assertEquals(1, saved.getFollowing());
    }

    /** After login the start-up chain refreshes the token and config; a token the server dropped logs out. */
    @Test
    public void startupTasksRunAndDeadTokenLogsOut() throws Exception {
        Activity launcher = start();
        MemberBean member = login("13900000501");
        member.setUpdateTime(0);
        CurrentData.user().login(member);
        String token = member.getAccessToken();
        Activity index = Screens.next(launcher);
        assertTrue(index instanceof IndexActivity);
        assertTrue(Screens.settle(8000, () -> !token.equals(CurrentData.user().getToken())));
        Screens.settle(1500);
        Screens.show(index, "j5-index");
        assertTrue(CurrentData.user().isLogin());
        assertTrue(UserDefaults.getInstance().getValue("remote/config", "{}").contains("privacyUrl"));

        // the same number signs in on another device: this one's token is dropped
        Screens.signIn("13900000501");
        Activity again = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Activity login = await(again, LoginCommonActivity.class);
        assertFalse(CurrentData.user().isLogin());
        Screens.show(login, "j5-logout");
    }

    /** A newer forced version on the server opens the update screen with its notes and no way out. */
    @Test
    public void newerForcedVersionOpensUpdateScreen() throws Exception {
        Activity launcher = start();
        login("13900000601");
        backend.Server.publish(99, "9.9.9", "修复了一些问题", true, new byte[]{1, 2, 3});
        try {
            Activity index = Screens.next(launcher);
            Activity update = await(index, NewVersionActivity.class);
            String texts = Screens.show(update, "j6-update");
            assertTrue(texts.contains("9.9.9") && texts.contains("修复了一些问题"));
            assertEquals(View.GONE, update.findViewById(R.id.btn_cancel).getVisibility());
            update.onBackPressed();
            assertFalse(update.isFinishing());
            update.findViewById(R.id.btn_ok).performClick();
            assertEquals("application/vnd.android.package-archive", shadowOf(update).getNextStartedActivity().getType());
        } finally {
            backend.Server.publish(0, null, null, false, null);
        }
    }

    /** The push token reaches the server through the receiver; a push's path opens its screen. */
    @Test
    public void pushTokenUploadsAndPushOpensItsScreen() throws Exception {
        Activity launcher = start();
        String token = shadowOf(launcher.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "CREAK_ACTION_TOKEN_UPLOAD".equals(i.getAction())).findFirst().get().getStringExtra("token");
        assertTrue(Screens.settle(5000, () -> token.equals(SystemDefaults.getInstance().getValue("deviceToken", ""))));
        login("13900000801");
        Screens.next(launcher);

        Intent push = new Intent().putExtra("body", "{\"extra\":{\"path\":\"/home/message/list\"}}");
        Activity click = Robolectric.buildActivity(OtherPushActivity.class, push).setup().get();
        assertTrue(click.isFinishing());
        Intent view = shadowOf(click).getNextStartedActivity();
        Intent resolved = new Intent(view).setClassName(click, click.getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        Activity index = Robolectric.buildActivity(IndexActivity.class, resolved).setup().get();
        Activity screen = await(index, MessageActivity.class);
        Screens.settle(1500);
        Screens.show(screen, "j8-push");
    }

    // ---- helpers ----

    /** The launcher with the privacy terms agreed; returns it (it has started the home screen). */
    private static Activity start() throws Exception {
        // a fresh install: the user held in memory by an earlier test in this JVM is not signed in here
        CurrentData.user().logout();
        Screens.useBackend();
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Screens.top(launcher).findViewById(R.id.btn_agree).performClick();
        Screens.settle(5000, () -> shadowOf(launcher).peekNextStartedActivity() != null);
        return launcher;
    }

    /** Signs in by SMS code as the login screen does and keeps the member. */
    private static MemberBean login(String mobile) {
        MemberBean member = Screens.signIn(mobile);
        CurrentData.user().login(member);
        return member;
    }

    /** Waits until the app has started a screen of the class last, then builds it. */
    private static Activity await(Activity from, Class<? extends Activity> cls) {
        assertTrue(cls.getSimpleName(), Screens.settle(8000, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName());
        }));
        return Screens.next(from);
    }
}
