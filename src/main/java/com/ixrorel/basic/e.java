/*
 * Declares native methods backed by the ixrorel library, which is loaded after c++_shared when the
 * class initializes.
 */
package com.ixrorel.basic;

import android.app.Application;

import com.ixrorel.basic.bean.HttpEncryptionBean;

public class e {

    public static native void i(Application application, byte[] data);

    public static native void m(int code);

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ixrorel");
    }

    /**
     * Synchronized on the instance, so calls on one object run one at a time.
     */
    public synchronized native HttpEncryptionBean g(
            String timestamp, String randStr,
            String nonce, String uuid, String[][] data);
}
