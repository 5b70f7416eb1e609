/*
 * Turns raw device angles from OrientationEventListener into three screen positions and reports
 * each change to one listener. onOrientationChanged snaps readings within ten degrees of 0, 90 or
 * 270 to that position and drops readings between those bands and near 180. It remembers the last
 * reported position in mAngle, so a position is reported once and then not again until a different
 * one is reached. The listener is set through the setter and may stay null, in which case changes
 * are only recorded.
 */
package com.ixrorel.app.library.util;

import android.content.Context;
import android.view.OrientationEventListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrientationDetector extends OrientationEventListener {
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ScreenOrientation {
        int PORTRAIT = 0;
        int HORIZONTAL_RIGHT = 90;
        int HORIZONTAL_LEFT = 270;
    }

    public interface ScreenOrientationListener {
        void onScreenOrientationChanged(@ScreenOrientation int screenOrientation);
    }
    private ScreenOrientationListener mScreenOrientationListener;
    public OrientationDetector(Context context) {
        super(context);
    }

    /**
     * Starts at PORTRAIT, so a first reading near 0 sends no callback.
     */
    private int mAngle = 0;

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener passes -1 when the device lies flat and no angle can be
        // measured.
        if (orientation == -1) {
            return;
        }
        int newAngle = 0;
        // Bounds are exclusive: 355 or 5 gives 0, 95 gives 90, 275 gives 270, while 45 or 10 fall
        // in no band and return, keeping the last position.
        if (orientation > 350 || orientation < 10) {
            newAngle = ScreenOrientation.PORTRAIT;
        } else if (orientation > 80 && orientation < 100) {
            newAngle = ScreenOrientation.HORIZONTAL_RIGHT;
        } else if (orientation > 170 && orientation < 190) {
            newAngle = 180;
        } else if (orientation > 260 && orientation < 280) {
            newAngle = ScreenOrientation.HORIZONTAL_LEFT;
        } else {
            return;
        }
        if (mAngle != newAngle) {
            // 180 is never stored, so after turning upside down and back to the same side, mAngle
            // still matches and nothing is reported.
            if (newAngle != 180) {
                mAngle = newAngle;
                if (mScreenOrientationListener != null) {
                    mScreenOrientationListener.onScreenOrientationChanged(newAngle);
                }
            }
        }
    }

    public void setOnScreenOrientationListener (ScreenOrientationListener screenOrientationListener) {
       mScreenOrientationListener = screenOrientationListener;
    }
}
