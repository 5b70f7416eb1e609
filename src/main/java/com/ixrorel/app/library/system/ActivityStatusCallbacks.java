package com.ixrorel.app.library.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.basic.log.Log;

/**
 * Logs each page's status with the codes of BaseMvcActivity: 0 create, 1 start, 2 stop, 3 destroy.
 */
public class ActivityStatusCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityStatus";

    private void report(Activity activity, int status) {
        Log.v(TAG, "%s %d", activity.getClass().getSimpleName(), status);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        report(activity, 0);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        report(activity, 1);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        report(activity, 2);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        report(activity, 3);
    }
}
