/*
 * For a logged-in user, renews the access token when the member's update time is more than a day
 * old, then refreshes the stored member info. Both requests pass Schedulers.trampoline() for both
 * scheduler arguments, and in RxJava that scheduler runs work on the current thread. The UI phase
 * does nothing, and the task never stops startup.
 */
package com.ixrorel.app.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.UpdateAccessTokenRequest;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.system.RuntimeStatus;
import com.ixrorel.basic.system.StartupTask;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class UpdateAccessTokenTask implements StartupTask {

    @Override
    public boolean isTermination() {
        return false;
    }

    @Override
    public StartupTask onUi(Activity activity) throws Exception {
        return this;
    }

    @Override
    public StartupTask onBackstage(Context context) throws Exception {
        if (CurrentData.user().isLogin()) {
            long updateTime = CurrentData.user().get().getUpdateTime();
            // One day in milliseconds. For example, an update time 25 hours ago triggers renewal,
            // but 23 hours ago does not.
            if (System.currentTimeMillis() - updateTime > 24 * 60 * 60 * 1000L) {
                UpdateAccessTokenRequest request = new UpdateAccessTokenRequest();
                HttpTool.post(Schedulers.trampoline(), request, Schedulers.trampoline(), new Response<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // An empty response leaves the current token in place. A new token goes
                        // both to the stored user data and to the runtime device info.
                        if (!TextUtils.isEmpty(data)) {
                            CurrentData.user().updateAccessToken(data);
                            RuntimeStatus.deviceInfo.setAccessToken(data);
                        }
                    }
                });
            }
        }
        // The login check is separate from the renewal, so the info refresh runs for every
        // logged-in user, even when the token was still fresh.
        if (CurrentData.user().isLogin()) {
            UserUpdateTask userUpdateTask = new UserUpdateTask();
            HttpTool.post(Schedulers.trampoline(), userUpdateTask, Schedulers.trampoline(), new Response<MemberBean>() {
                @Override
                public void onSuccess(MemberBean data) {
                    // Replaces the stored user info with the whole returned member.
                    CurrentData.user().updateUserInfo(data);
                }
            });
        }
        return this;
    }
}
