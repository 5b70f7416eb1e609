/*
 * Starts a WeChat payment. The constructor registers the app with the WeChat SDK and creates an
 * empty request, addPrarm fills that request with the order fields, and pay sends it to WeChat.
 * addPrarm must run before pay, or an unfilled request is sent.
 */
package com.ixrorel.app.page.wallet.pay;

import android.content.Context;

import com.ixrorel.basic.log.Log;
import com.ixrorel.module.share.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WxPayTool implements Pay {

    private final IWXAPI api;
    private final PayReq req;

    public WxPayTool(Context context) {
        api = WXAPIFactory.createWXAPI(context, Constants.WE_CHAT_APP_ID, false);
        api.registerApp(Constants.WE_CHAT_APP_ID);
        req = new PayReq();
    }

    public WxPayTool addPrarm(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The package value is fixed rather than taken from the caller.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        return this;
    }

    @Override
    public void pay() {
        // The argument check result is only logged next to the send result; the request is sent
        // either way.
        boolean ct = req.checkArgs();
        //拉起微信支付界面
        boolean payValue = api.sendReq(req);
        Log.d("WxPayTool", payValue + "---" + ct);
    }
}
