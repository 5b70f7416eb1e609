package com.ixrorel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the backend stand-in, then the launcher from the manifest. A new user agrees to
 * the privacy terms, signs in by SMS code, walks the guidance steps to the home screen (with a second user's
 * room in the feed and that friend online in the drawer); then the launcher
 * again takes the returning user straight home. Prints each screen's texts and saves target/screens/*.png.
 * Not a test: surefire's patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int n;

    @Test
    public void start() throws Exception {
        Screens.useBackend();
        String phone = "13800000001";
        Activity a = launch();
        Screens.top(a).findViewById(R.id.btn_agree).performClick();
        a = go(a, IndexActivity.class, "index");
        a = go(a, LoginCommonActivity.class, "login-hint");
        click(a, R.id.btn_to_login);
        type(a, R.id.phone_input, phone);
        shot(a, "login-phone");
        click(a, R.id.btn_next);
        Activity login = a;
        Screens.settle(5000, () -> login.findViewById(R.id.code_input) != null);
        shot(a, "login-code");
        type(a, R.id.code_input, backend.Server.sms(phone));
        a = go(a, GuidanceCommonActivity.class, "guide-welcome");
        click(a, R.id.btn_now_bind);
        a = go(a, GuidanceCommonActivity.class, "guide-name");
        type(a, R.id.edit_body, "Founder");
        shot(a, "guide-name-typed");
        click(a, R.id.btn_next);
        a = go(a, GuidanceCommonActivity.class, "guide-avatar");
        click(a, R.id.txt_jump);
        a = go(a, GuidanceCommonActivity.class, "guide-tags");
        RecyclerView tags = a.findViewById(R.id.recyclerview);
        Screens.settle(5000, () -> tags.getChildCount() > 0);
        tags.getChildAt(0).findViewById(R.id.bt_select_category_tag).performClick();
        Screens.settle(1000);
        shot(a, "guide-tags-picked");
        click(a, R.id.btn_next);
        a = go(a, GuidanceCommonActivity.class, "guide-follow");
        // a second user opens a room and becomes the founder's friend before the home screen
        Screens.friend("13800000002", "Lily", "周末聊聊天");
        click(a, R.id.txt_jump);
        a = go(a, IndexActivity.class, "home");
        click(a, R.id.btn_friends);
        Activity home = a;
        Screens.settle(5000, () -> Screens.texts(home.getWindow().getDecorView()).contains("在房间中"));
        shot(a, "home-friends");

        a = launch();
        go(a, IndexActivity.class, "returning-home");
    }

    private Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Screens.settle(1200);
        shot(a, "launcher");
        return a;
    }

    /** Waits until the screen has started one of the class, then builds and shows it. */
    private Activity go(Activity from, Class<? extends Activity> cls, String name) throws Exception {
        Screens.settle(10000, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName());
        });
        Activity a = Screens.next(from);
        Screens.settle(1500);
        shot(a, name);
        return a;
    }

    private void shot(Activity a, String name) throws Exception {
        Screens.show(a, String.format("%02d-%s", ++n, name));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.settle(300);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        Screens.settle(300);
    }
}
