/*
 * Counts activity lifecycle callbacks to decide when the whole app moves between foreground and
 * background. Each change is mirrored in RuntimeStatus.appStatus and posted as an
 * EventAppStatusBean on the default EventBus. The app enters the foreground when started exceeds
 * stopped and goes to the background when the two become equal, and the inBackground flag makes
 * each transition post only once. All updates lock on the class object, so every instance shares
 * one lock.
 */
package com.ixrorel.basic.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.basic.bean.event.EventAppStatusBean;

import org.greenrobot.eventbus.EventBus;

public class AppStatusHandle implements Application.ActivityLifecycleCallbacks {

    private int created;
    private int resumed;
    private int paused;
    private int started;
    private int stopped;
    private int destroyed;
    private boolean inBackground;
    private boolean isInitialization;

    private void resetVariables() {
        created = 0;
        resumed = 0;
        paused = 0;
        started = 0;
        stopped = 0;
        destroyed = 0;
        // Starting in the background state lets the first visible activity trigger the foreground
        // transition, and isInitialization marks that first transition.
        inBackground = true;
        isInitialization = true;
    }

    public AppStatusHandle() {
        resetVariables();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        synchronized (AppStatusHandle.class) {
            created++;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        synchronized (AppStatusHandle.class) {
            started++;
            // Example: the first activity starts with started=1 and stopped=0, so status becomes 1
            // and code 0 is posted; a second activity starting before the first one stops only
            // raises started to 2 and posts nothing.
            if (inBackground && isVisible()) {
                inBackground = false;
                RuntimeStatus.appStatus = 1;
                if (isInitialization) {
                    EventBus.getDefault().post(new EventAppStatusBean(0));
                    isInitialization = false;
                } else {
                    EventBus.getDefault().post(new EventAppStatusBean(1));
                }
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        synchronized (AppStatusHandle.class) {
            resumed++;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        synchronized (AppStatusHandle.class) {
            paused++;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        synchronized (AppStatusHandle.class) {
            stopped++;
            // A finishing activity is skipped here, and its onActivityDestroyed makes the same
            // started==stopped check instead.
            if (!activity.isFinishing() && inBackground() && !inBackground) {
                inBackground = true;
                RuntimeStatus.appStatus = 2;
                EventBus.getDefault().post(new EventAppStatusBean(2));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (AppStatusHandle.class) {
            destroyed++;
            if (inBackground() && !inBackground) {
                inBackground = true;
                RuntimeStatus.appStatus = 2;
                EventBus.getDefault().post(new EventAppStatusBean(2));
            }
        }
    }

    public boolean isVisible() {
        return started > stopped;
    }

    public boolean inBackground() {
        return started == stopped;
    }

    public boolean isExit() {
        return created == destroyed;
    }
}
