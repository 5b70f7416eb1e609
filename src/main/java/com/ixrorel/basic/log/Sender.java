/*
 * Contract for sending a data string with an Android Context.
 */
package com.ixrorel.basic.log;

import android.content.Context;

/**
 * 数据的发送
 */
public interface Sender {
    void send(Context context, String data);
}
