/*
 * Handles the intent through which the WeChat SDK delivers a payment result, posts the outcome as
 * a PayEventBean on the default EventBus, and closes. onCreate registers with EventBus and hands
 * the launching intent to the SDK, which calls back onReq or onResp. onResp posts 1 for success
 * and 0 for a cancel or failure, showing a toast for those two. It then finishes the activity, and
 * onDestroy unregisters from EventBus.
 */
package com.ixrorel.talk.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixrorel.app.page.wallet.event.PayEventBean;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    
    /**
     * Created once in onCreate with the app id; handleIntent routes the result to onReq or onResp.
     */
    private IWXAPI api;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so registration lasts as long as the activity.
        EventBus.getDefault().register(this);
        
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, Constants.WE_CHAT_APP_ID);
            api.registerApp(Constants.WE_CHAT_APP_ID);
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(PayEventBean bean) {
        
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("coyc", "onPayFinish, errCode = " + baseResp.errCode);

        // 5: pay response
        if (baseResp.getType() == 5) {
            // 0 is success and -2 is a user cancel; any other code is a failure whose number is
            // shown in the toast.
            if (baseResp.errCode == 0) {
                EventBus.getDefault().post(new PayEventBean(1));
            } else if (baseResp.errCode == -2) {
                EventBus.getDefault().post(new PayEventBean(0));
                UIToast.show(this, "用户取消");
            } else {
                EventBus.getDefault().post(new PayEventBean(0));
                UIToast.show(this, "支付失败" + baseResp.errCode);
            }
            // Only payment responses close the activity; other response types leave it open.
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);

        super.onDestroy();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
