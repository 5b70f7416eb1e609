/*
 * Declares a startup step with a background phase, a UI phase and a termination check.
 */
package com.ixrorel.basic.system;

import android.app.Activity;
import android.content.Context;

public interface StartupTask {
    boolean isTermination();

    StartupTask onBackstage(Context context) throws Exception;

    StartupTask onUi(Activity activity) throws Exception;
}
