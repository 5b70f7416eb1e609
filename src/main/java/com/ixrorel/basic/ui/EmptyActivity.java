/*
 * Shows an activity whose whole content is a single blank View created in onCreate.
 */
package com.ixrorel.basic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }

}
