// Stands in for Tencent Mars's Mars: the stand-in long link needs no native start-up; destroy drops the link.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {

    public static void init(Context context, Handler handler) {
    }

    public static void onCreate(boolean isFirstStartup) {
    }

    public static void onDestroy() {
        StnLogic.reset();
        StnLogic.setLonglinkSvrAddr(null, new int[0]);
    }
}
