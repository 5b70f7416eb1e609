package com.ixrorel.app.library.util.third;

import android.app.Activity;
import android.content.Intent;

import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.Constants;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * 第三方登录 (微博, 一键登录). One instance is shared by the screens; each calls initThird with its own
 * activity and releaseThird when it is destroyed.
 */
public class ThirdLoginManger {

    private static final String TYPE_WEIBO = "weibo";
    private static final String SCOPE = "all";

    private static ThirdLoginManger instance;

    private Activity activity;
    private IWBAPI mWBAPI;
    private OnThirdLoginListener listener;

    public static synchronized ThirdLoginManger getInstance() {
        if (instance == null) {
            instance = new ThirdLoginManger();
        }
        return instance;
    }

    public void initThird(Activity activity) {
        this.activity = activity;
        AuthInfo authInfo = new AuthInfo(activity, Constants.WE_BO_APP_KEY, Constants.WB_REDIRECT_URL, SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(activity);
        mWBAPI.registerApp(activity, authInfo);
    }

    public void setOnThirdLoginListener(OnThirdLoginListener listener) {
        this.listener = listener;
    }

    /**
     * 微博授权, the token comes back through the listener.
     */
    public void loginWb() {
        if (mWBAPI == null) {
            return;
        }
        mWBAPI.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                if (listener != null) {
                    listener.onGetToken(TYPE_WEIBO, token.getScreenName(), token.getAccessToken(), token.getUid());
                }
            }

            @Override
            public void onError(UiError error) {
                if (activity != null) {
                    UIToast.show(activity, error.errorMessage);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 本机号码一键登录. No carrier SDK is part of this app, so the one-key page cannot open and
     * the listener hears onOneKeyShowFailed.
     */
    public void loginOneKey() {
        if (listener != null) {
            listener.onOneKeyShowFailed();
        }
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        if (mWBAPI != null) {
            mWBAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    public void releaseThird() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return;
        }
        mWBAPI = null;
        activity = null;
        listener = null;
    }
}
