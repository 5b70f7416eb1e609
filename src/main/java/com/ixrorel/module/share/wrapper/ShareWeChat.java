/*
 * Builds WeChat share messages. Each public method wraps its content (a web page, video, music,
 * image or mini program) in a WXMediaMessage and attaches a thumbnail scaled to a THUMB_SIZE
 * square and JPEG-compressed into thumbData. Sending goes through share or shareMusic, which
 * create and register a new IWXAPI on every call, take the scene from the type argument, and tag
 * the transaction with a fixed prefix plus the current milliseconds. shareMinApp builds and sends
 * its own request to the chat scene and returns nothing. Where a scaled bitmap is recycled, this
 * happens after its bytes have been copied into thumbData.
 */
package com.ixrorel.module.share.wrapper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixrorel.basic.utils.BitmapUtil;
import com.ixrorel.module.share.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ShareWeChat {

    /**
     * These values are used directly as req.scene in share and shareMusic, so they must be WeChat
     * scene codes.
     */
    public class Type {
        // 好友
        public static final int WE_CHAT = 0x0;
        // 朋友圈
        public static final int FRIENDS_GROUP = 0x1;
    }

    /**
     * Edge length in pixels of the square thumbnail each share method makes; every source image is
     * stretched to 150x150.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页
     * @param type
     * @param thumb
     * @param url
     * @param title
     * @param description
     */
    public boolean shareWeb(Context context, int type, Bitmap thumb, String url, String title, String description) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        // A null thumb (its download failed) sends the page without one. The aspect ratio is not
        // kept, so a 300x150 image becomes a squashed 150x150.
        Bitmap bmp = thumb == null ? null : Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // 设置缩略图
        if (bmp != null) {
            msg.thumbData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 30, bmp);
        }
        boolean state = share(context, type, msg);
        // The bitmap is recycled only after sending, because thumbData already holds its bytes.
        // When thumb is already 150x150, createScaledBitmap returns thumb itself, so the caller's
        // bitmap is recycled too.
        if (bmp != null) {
            bmp.recycle();
        }
        return state;
    }

    /**
     * 分享视频
     * @param type
     * @param thumb
     * @param url
     * @param title
     * @param description
     */
    public boolean shareVideo(Context context, int type, Bitmap thumb, String url, String title, String description) {
        // 初始化一个WXVideoObject，填写url
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        // Unlike shareWeb, there is no null check here, so callers must pass a non-null thumb.
        Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // 用WXVideoObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        // 设置缩略图
        msg.thumbData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 30, bmp);
        boolean state = share(context, type, msg);
        bmp.recycle();
        return state;
    }

    /**
     * 分享音乐
     * @param type
     * @param thumb
     * @param musicLowBandUrl
     * @param musicLowBandDataUrl
     * @param title
     * @param description
     */
    public boolean shareAudio(Context context, int type, Bitmap thumb, String musicLowBandUrl, String musicLowBandDataUrl, String title, String description) {
        // 初始化一个WXMusicObject，填写url
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicLowBandUrl;
        // Both URLs come from the low-band parameters; no high-band URLs are set on the music
        // object.
        music.musicDataUrl = musicLowBandDataUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;
        Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // 设置缩略图
        msg.thumbData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 30, bmp);
        // This goes through shareMusic, which differs from share only in its "music" transaction
        // prefix.
        boolean state = shareMusic(context, type, msg);
        bmp.recycle();
        return state;
    }

    public void shareMinApp(Context context, String name, String path, Bitmap thumb, String title, String description) {
        // A separate API is created here because the scene is fixed to a chat session and this
        // method takes no type argument.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WE_CHAT_APP_ID);
        api.registerApp(Constants.WE_CHAT_APP_ID);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl="http://www.qq.com";
        // This always targets the release build of the mini program named by userName.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = name; // 小程序原始id
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 30, bmp);   // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "min_app" followed by the current milliseconds, so two calls within
        // the same millisecond get the same tag.
        req.transaction = "min_app" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享图片
     * @param type
     * @param thumb 缩略图
     * @param localImageUrl
     */
    public boolean sharePicture(Context context, int type, Bitmap thumb, String localImageUrl) {
        WXMediaMessage msg = new WXMediaMessage();
        // 初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject();

        // A null or empty path returns false before thumb is touched, so the caller's bitmap stays
        // usable in that case.
        if (!TextUtils.isEmpty(localImageUrl)) {
            imgObj.setImagePath(localImageUrl);
            msg.mediaObject = imgObj;
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            // Quality 50 is used here, higher than the 30 used by the other share methods.
            msg.thumbData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 50, bmp);
            // The caller's thumb is recycled here, after the scaled copy (which is the thumb itself
            // when it is already THUMB_SIZE square) is compressed. It must not be drawn or reused
            // after a call with a non-empty path.
            thumb.recycle();
            return share(context, type, msg);
        } else {
            return false;
        }
    }

    /**
     * A fresh IWXAPI is created and registered on each call, so no API state is kept between
     * shares.
     */
    private boolean share(Context context, int type, WXMediaMessage msg) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WE_CHAT_APP_ID);
        api.registerApp(Constants.WE_CHAT_APP_ID);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = "video" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        return api.sendReq(req);
    }

    private boolean shareMusic(Context context, int type, WXMediaMessage msg) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WE_CHAT_APP_ID);
        api.registerApp(Constants.WE_CHAT_APP_ID);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = "music" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        return api.sendReq(req);
    }

    /**
     * Same linear scan as the other wrappers, returning true at the first package named
     * com.tencent.mm.
     */
    public boolean isInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
