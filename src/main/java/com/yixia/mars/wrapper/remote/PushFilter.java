/*
 * Callback contract for a pushed message, given as a command id and raw bytes.
 */
package com.yixia.mars.wrapper.remote;

public interface PushFilter {

    boolean onReceive(int cmdid, byte[] data);
}
