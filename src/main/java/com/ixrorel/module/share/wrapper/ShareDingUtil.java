/*
 * Builds DingTalk share requests through one IDDShareApi that the constructor creates and that
 * both share methods reuse. Each share method wraps its content, a web page or an image, in a
 * DDMediaMessage, puts that into a SendMessageToDD.Req and returns the boolean that sendReq
 * reports. shareImage returns false without sending anything when a local image file does not
 * exist.
 */
package com.ixrorel.module.share.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.ixrorel.module.share.Constants;

import java.io.File;

public class ShareDingUtil {

    /**
     * Created once in the constructor and shared by every call, so each instance registers with
     * the SDK only once.
     */
    private IDDShareApi iddShareApi;

    public ShareDingUtil(Context context) {
        // The app id comes from Constants, and the third argument, true, is passed to the factory
        // unchanged.
        iddShareApi = DDShareApiFactory.createDDShareApi(context, Constants.DINGDING_APP_ID, true);
    }

    public boolean shareWeb(String iconUrl, Bitmap icon, String url, String title, String description) {
        // 初始化一个DDWebpageMessage并填充网页链接地址
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = url;

        // 初始化一个DDMediaMessage并填充标题、链接、描述和缩略图
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        mediaMessage.mTitle = title;
        mediaMessage.mContent = description;

        // 优先使用网络缩略图地址，否则使用本地图片
        if (!TextUtils.isEmpty(iconUrl)) {
            mediaMessage.mThumbUrl = iconUrl;
        } else if (icon != null) {
            mediaMessage.setThumbImage(icon);
        }

        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // The result of sendReq is returned directly, with no retry or other handling.
        return iddShareApi.sendReq(req);
    }

    public boolean shareImage(boolean isLocalPath, String path) {
        DDImageMessage ddImageMessage = new DDImageMessage();
        // A local path is checked on disk first, so a missing file returns false before any
        // request is built. A remote URL is passed on without any check.
        if (isLocalPath) {
            File file = new File(path);
            if (file.exists()) {
                ddImageMessage.mImagePath = path;
            } else {
                return false;
            }
        } else {
            ddImageMessage.mImageUrl = path;
        }
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = ddImageMessage;
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        return iddShareApi.sendReq(req);
    }
}
