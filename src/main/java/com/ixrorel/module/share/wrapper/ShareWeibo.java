/*
 * Shares to Weibo through the IWBAPI held in mWBAPI, which init creates and registers using the
 * app key, the redirect URL and SCOPE. shareImage calls init itself, while shareH5 uses mWBAPI as
 * an earlier init call left it, so init must run before shareH5. Both share methods build a
 * WeiboMultiMessage and pass it to shareMessage together with the activity that ActivityStack
 * reports as focused.
 */
package com.ixrorel.module.share.wrapper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixrorel.basic.system.ActivityStack;
import com.ixrorel.basic.utils.BitmapUtil;
import com.ixrorel.module.share.Constants;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.yixia.module.share.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class ShareWeibo {

    private static final int THUMB_SIZE = 150;

    /**
     * This is null until init runs, and each init call replaces it with a newly created and
     * registered instance.
     */
    private IWBAPI mWBAPI;

    public void init(Context context) {
        AuthInfo authInfo = new AuthInfo(context, Constants.WE_BO_APP_KEY, Constants.WB_REDIRECT_URL, SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, authInfo);
        // Logging is switched on for every instance that init creates.
        mWBAPI.setLoggerEnable(true);
    }

    public void shareImage(Context context, Bitmap image, String title) {
        init(context);

        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject io = new ImageObject();
        // The image is compressed at quality 70. The same title also fills the image description
        // and the text object.
        io.imageData = new BitmapUtil().bitmap2Bytes(Bitmap.CompressFormat.JPEG, 70, image);
        io.title = title;
        io.description = title;
        message.imageObject = io;

        TextObject to = new TextObject();
        to.text = title;
        message.textObject = to;

        // The share is tied to the activity that ActivityStack reports as focused, not to the
        // context argument. The trailing true is passed to shareMessage unchanged.
        mWBAPI.shareMessage(ActivityStack.getInstance().focusedActivity(), message, true);
    }

    public void shareH5(Context context, String title, String summary, String url) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject to = new TextObject();
        to.text = title;
        weiboMessage.textObject = to;

        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each webpage object its own identify value.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = summary;
        // 使用应用内置图标作为缩略图
        Bitmap bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_wb);
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            mediaObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        mediaObject.actionUrl = url;
        weiboMessage.mediaObject = mediaObject;

        mWBAPI.shareMessage(ActivityStack.getInstance().focusedActivity(), weiboMessage, true);
    }

    /**
     * These permission scopes go into the AuthInfo built in init. The constant is declared after
     * init, but being static final, it is set before any instance method runs.
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    public void shareVideo(Context context, Bitmap thumb, String url, String title, String description) {

    }

    /**
     * Same linear scan as the other wrappers, returning true at the first package named
     * com.sina.weibo.
     */
    public boolean isInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }
}
