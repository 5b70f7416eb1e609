/*
 * Process-wide holder of the last screen angle that forwards each new angle to every registered
 * ScreenOrientationListener. Callers push angles with setOrientation, and others can either read
 * the stored value or subscribe.
 */
package com.ixrorel.app.library.util;

import com.ixrorel.app.library.util.OrientationDetector.ScreenOrientationListener;

import java.util.ArrayList;
import java.util.List;

public class ScreenRotationNotice {

    private static ScreenRotationNotice INSTANCE = null;

    private ScreenRotationNotice() {}

    /**
     * Creates the single instance on first call, checking again inside the class lock.
     */
    public static ScreenRotationNotice getInstance() {
        if (INSTANCE == null) {
            synchronized (ScreenRotationNotice.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ScreenRotationNotice();
                }
            }
        }
        return INSTANCE;
    }

    private final List<ScreenOrientationListener> listeners = new ArrayList<>();
    private int mAngle = 0;

    /**
     * The angle is stored before notifying, so a listener that calls getOrientation sees the new
     * value; listeners are called even when the angle has not changed.
     */
    public void setOrientation(int orientation) {
        mAngle = orientation;
        for (ScreenOrientationListener listener : listeners) {
            listener.onScreenOrientationChanged(orientation);
        }
    }

    public int getOrientation() {
        return mAngle;
    }

    public void addOnScreenOrientationListener(ScreenOrientationListener screenOrientationListener) {
        // A listener already present (by equals) is not added again, so it is called once per
        // change.
        if (!listeners.contains(screenOrientationListener)) {
            listeners.add(screenOrientationListener);
        }
    }

    public void removeOnScreenOrientationListener(ScreenOrientationListener screenOrientationListener) {
        listeners.remove(screenOrientationListener);
    }
}
