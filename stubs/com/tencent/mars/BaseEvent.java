// Stands in for Tencent Mars's BaseEvent: a network change brings the long link back if it is down.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {

    public static void onForeground(boolean forground) {
    }

    public static void onNetworkChange() {
        StnLogic.makesureLongLinkConnected();
    }
}
