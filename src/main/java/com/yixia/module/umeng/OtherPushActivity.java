/*
 * Handles a tap on a push notification: it reads the JSON "body" extra, takes extra.path, puts
 * UmConstance.HOST_SCHEMA in front unless the path already contains it, and opens the result as an
 * ACTION_VIEW deep link. The activity then finishes whether or not the link opened.
 */
package com.yixia.module.umeng;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class OtherPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // A missing or malformed body, or a JSON body without an "extra" object or a "path"
        // string, ends in the catch below, so no link is opened.
        String body = intent.getStringExtra("body");
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONObject extra = jsonObject.getJSONObject("extra");
            String path = extra.getString("path");
            if (!path.contains(UmConstance.HOST_SCHEMA)) {
                path = UmConstance.HOST_SCHEMA + path;
            }

            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            // CLEAR_TOP removes any activities above an existing instance of the target, so the
            // link does not stack a duplicate screen.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, so this activity never stays on screen after
            // handling the message.
            finish();
        }
    }
}
