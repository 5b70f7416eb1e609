// Stands in for Umeng push's UmengNotificationClickHandler: what a tap on a push notification opens.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void launchApp(Context context, UMessage msg) {
    }
}
