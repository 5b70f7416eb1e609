/*
 * Receives the device-token broadcast sent by UmPushTool's registration callback and uploads the
 * token to the server through UpdateTokenTask. The token, the upload time and the token type are
 * written to SystemDefaults only in the success callback, after the server has answered.
 */
package com.yixia.module.umeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;

public class TokenUploadReceiver extends BroadcastReceiver {

    /**
     * This value must match the action string that UmPushTool puts on its broadcast, because any
     * other action is ignored.
     */
    private static final String PROMISE_ACTION_TOKEN_UPLOAD = "CREAK_ACTION_TOKEN_UPLOAD";

    private static final String DEVICE_TOKEN = "deviceToken";
    private static final String DEVICE_TOKEN_TIME = "deviceTokenTime";
    private static final String DEVICE_TOKEN_TYPE = "deviceTokenType";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!PROMISE_ACTION_TOKEN_UPLOAD.equals(action)) {
            return;
        }
        String token = intent.getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            // An empty or absent token is never uploaded. The value 6 is sent as tokenType and is
            // later stored as deviceTokenType.
            startChangeToken(token, 6);
        }

    }


    private void startChangeToken(final String newToken, final int type) {
        UpdateTokenTask task = new UpdateTokenTask();
        task.addParams("deviceToken", newToken);
        task.addParams("tokenType", String.valueOf(type));
        // Only onSuccess is overridden here, so the stored values describe a token the request
        // reported as accepted.
        HttpTool.post(task, new Response<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                SystemDefaults.getInstance().setValue(DEVICE_TOKEN, newToken);
                SystemDefaults.getInstance().setValue(DEVICE_TOKEN_TIME, System.currentTimeMillis());
                SystemDefaults.getInstance().setValue(DEVICE_TOKEN_TYPE, type);
            }
        });
    }

}
