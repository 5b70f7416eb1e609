/*
 * Receives Mars connection reports as a connect status and a network status.
 */
package com.yixia.mars.wrapper.service;

interface MarsConnectCallback {
    void onStatusChanged(int connectStatus, int netStatus);
}
