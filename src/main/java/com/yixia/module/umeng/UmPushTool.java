/*
 * Sets up push messaging. preInit configures the ACCS channel client, and intPush initializes the
 * SDK, registers the Xiaomi and Huawei vendor channels, registers the device and installs a
 * notification-click handler. Both methods share APP_KEY and MESSAGE_SECRET. A successful
 * registration is broadcast to TokenUploadReceiver for upload. A notification click whose extras
 * hold a value is turned into a deep link under the scheme that intPush stores in UmConstance.
 */
package com.yixia.module.umeng;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.ChannelUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmPushTool {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public void preInit(Context app) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the push app key with the prefix "umeng:". The tag "default" set
            // here is the same tag handed to TaobaoRegister below.
            builder.setAppKey("umeng:" + APP_KEY);
            builder.setAppSecret(MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(app, builder.build());
            TaobaoRegister.setAccsConfigTag(app, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void intPush(Application context, boolean debug, final String hostSchema) {
        // This is set first, so every later click, both here and in OtherPushActivity, uses the
        // caller's scheme.
        UmConstance.HOST_SCHEMA = hostSchema;
        //初始化友盟推送信息
        ChannelUtil channelUtil = new ChannelUtil();
        // The distribution channel comes from ChannelUtil and is reported together with the app
        // key and secret.
        UMConfigure.init(context, APP_KEY, channelUtil.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE,
                MESSAGE_SECRET);
        UMConfigure.setLogEnabled(false);

        MiPushRegistar.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(context);

        final PushAgent mPushAgent = PushAgent.getInstance(context);
        UmengMessageHandler messageHandler = new UmengMessageHandler();
        mPushAgent.setResourcePackageName("com.ixrorel.app");
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("token U:", deviceToken);
                Intent intent = new Intent("CREAK_ACTION_TOKEN_UPLOAD");
                // The explicit component limits delivery to TokenUploadReceiver in the package
                // "com.ixrorel.talk". The action must equal the one that receiver checks, or it
                // drops the broadcast.
                intent.setComponent(new ComponentName("com.ixrorel.talk", "com.yixia.module.umeng.TokenUploadReceiver"));
                intent.putExtra("token", deviceToken);
                context.sendBroadcast(intent);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A registration failure is only logged, and no token is broadcast or uploaded.
                Log.e("token U error:", s);
            }
        });

        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // Takes the first non-null value in the message extras, whatever its key. If the
                // extras are null, or no usable value is found, the SDK's default app launch runs
                // instead.
                String s = uMessage.extra == null ? null : getKeyOrNull(uMessage.extra);
                if (!TextUtils.isEmpty(s)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(!s.contains(UmConstance.HOST_SCHEMA) ? UmConstance.HOST_SCHEMA + s : s));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    super.launchApp(context, uMessage);
                }
            }
        });
    }

    /**
     * Returns the first non-null value in the map's iteration order, so with several keys the
     * choice depends on the map implementation. It returns null for an empty map or for a map
     * whose values are all null.
     */
    private String getKeyOrNull(Map<String, String> extra) {
        String key = null;
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            key = entry.getValue();
            if (key != null) {
                break;
            }
        }
        return key;
    }
}
