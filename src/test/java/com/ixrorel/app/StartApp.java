package com.ixrorel.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the backend stand-in, then the Application from the manifest and its
 * launcher; agrees to the privacy terms and follows the screens the app opens, printing each
 * screen's texts and saving target/screens/*.png. Not a test: surefire's patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.useBackend();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Screens.settle(500);
        Screens.show(activity, "1-launcher");
        View agree = Screens.top(activity).findViewById(R.id.btn_agree);
        if (agree != null) {
            agree.performClick();
        }
        for (int i = 2; i <= 4; i++) {
            Screens.settle(2500);
            Activity next = Screens.next(activity);
            if (next == null) {
                break;
            }
            activity = next;
            Screens.settle(1500);
            Screens.show(activity, i + "-" + activity.getClass().getSimpleName());
        }
    }
}
