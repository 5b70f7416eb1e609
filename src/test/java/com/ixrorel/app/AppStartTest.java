package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The manifest's Application and launcher: a first start asks for the privacy consent. */
    @Test
    public void startsFromManifestIntoLauncher() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        assertEquals("com.ixrorel.talk", app.getPackageName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof LaunchActivity);
        assertTrue(Screens.texts(Screens.top(activity)).contains("同意"));
    }
}
