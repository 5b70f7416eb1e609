/*
 * Shares a bitmap to WeChat through its open SDK. The bitmap is wrapped in a WXImageObject inside
 * a WXMediaMessage, the app id is registered, and a SendMessageToWX request is sent. The return
 * value only says whether the SDK accepted the request.
 */
package com.ixrorel.app.ext

import android.content.Context
import android.graphics.Bitmap

import com.ixrorel.module.share.Constants
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun sharePicture(context: Context, type: Int, bitmap: Bitmap): Boolean {
    val wxWebpageObject = WXImageObject(bitmap)
    val wxMediaMessage = WXMediaMessage()
    wxMediaMessage.mediaObject = wxWebpageObject

    // 微信APP ID
    val iwxapi = WXAPIFactory.createWXAPI(context, Constants.WE_CHAT_APP_ID)
    iwxapi.registerApp(Constants.WE_CHAT_APP_ID)

    val req = SendMessageToWX.Req()
    // The timestamp makes the transaction id unique per millisecond so a response can be matched
    // to this request.
    req.transaction = "video" + System.currentTimeMillis()
    req.message = wxMediaMessage
    // type is passed through as the request scene, so it must be one of SendMessageToWX.Req's
    // scene values.
    req.scene = type
    return iwxapi.sendReq(req)
}
