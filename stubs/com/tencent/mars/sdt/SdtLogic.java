// Stands in for Tencent Mars's SdtLogic: the signal-detection callback (no detection runs here).
package com.tencent.mars.sdt;

public class SdtLogic {

    private static ICallBack callBack;

    public interface ICallBack {

        void reportSignalDetectResults(String resultsJson);
    }

    public static void setCallBack(ICallBack callBack) {
        SdtLogic.callBack = callBack;
    }
}
