/*
 * Carries a typed notification, a kind plus a text payload, that WebViewActivity receives through
 * LiveData and uses to fill its toolbar title.
 */
package com.ixrorel.app.library.webview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationBean {

    /**
     * SOURCE retention limits the annotation to compile-time and lint checks. At run time
     * notifyType is a plain int, so the setter accepts any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef
    public @interface Action {
        int MiddleTitle = 0x01; // 中间 title
        int RightTitle = 0x02; // 右侧 title
    }

    public @Action
    int notifyType;
    public String notifyData;

    public NotificationBean(@Action int notifyType, String notifyData) {
        this.notifyType = notifyType;
        this.notifyData = notifyData;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public String getNotifyData() {
        return notifyData;
    }

    public void setNotifyData(String notifyData) {
        this.notifyData = notifyData;
    }
}
