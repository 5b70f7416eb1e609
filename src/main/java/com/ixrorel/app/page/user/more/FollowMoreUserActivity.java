/*
 * Displays the activity_follow_more_user layout when created, with no data loading or listeners of
 * its own.
 */
package com.ixrorel.app.page.user.more;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrorel.app.R;

public class FollowMoreUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_more_user);
    }
}
