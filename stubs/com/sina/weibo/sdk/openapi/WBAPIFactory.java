// Stands in for the Weibo SDK's WBAPIFactory (io.github.sinaweibosdk:core; this class takes the place of the SDK's
// own): the API object is the SDK's for registration and sharing, only its authorization is a plain sign-in stand-in.
// The SDK can't authorize here: the server's config carries no Weibo app key (registration fails with "config
// error"), its client authorization wants the Weibo app signed with Weibo's certificate, its web one the OAuth page.
// The stand-in signs this phone's Weibo account in at Weibo's host (stubs/backend/Weibo.java) and hands the token to
// the listener, as the SDK does when Weibo answers.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        IWBAPI sdk = new a(context);
        return new IWBAPI() {
            public void setLoggerEnable(boolean enable) {
                sdk.setLoggerEnable(enable);
            }

            public void registerApp(Context context, AuthInfo authInfo) {
                sdk.registerApp(context, authInfo);
            }

            public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
                sdk.registerApp(context, authInfo, listener);
            }

            public boolean isWBAppInstalled() {
                return sdk.isWBAppInstalled();
            }

            public boolean isWBAppSupportMultipleImage() {
                return sdk.isWBAppSupportMultipleImage();
            }

            public void authorize(Activity activity, WbAuthListener listener) {
                signIn(activity, listener);
            }

            public void authorizeClient(Activity activity, WbAuthListener listener) {
                signIn(activity, listener);
            }

            public void authorizeWeb(Activity activity, WbAuthListener listener) {
                signIn(activity, listener);
            }

            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
                // the stand-in's answer comes to the listener, not as an activity result
            }

            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                sdk.shareMessage(activity, message, clientOnly);
            }

            public void doResultIntent(Intent intent, WbShareCallback callback) {
                sdk.doResultIntent(intent, callback);
            }
        };
    }

    /** The device's Weibo account signs in; its token (uid, name, access token, expiry) goes to the listener. */
    private static void signIn(Activity activity, WbAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Thread(() -> {
            try {
                okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder()
                        .url("https://api.weibo.com/oauth2/access_token")
                        .post(new FormBody.Builder().add("device", String.valueOf(device)).build()).build()).execute();
                JSONObject json = new JSONObject(answer.body().string());
                Bundle values = new Bundle();
                for (String key : new String[]{"uid", "userName", "access_token", "expires_in"}) {
                    values.putString(key, json.optString(key));
                }
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                main.post(() -> listener.onComplete(token));
            } catch (Exception e) {
                main.post(() -> listener.onError(new UiError(-1, "授权失败", String.valueOf(e.getMessage()))));
            }
        }).start();
    }
}
