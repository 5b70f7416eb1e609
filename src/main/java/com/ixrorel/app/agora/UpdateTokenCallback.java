/*
 * Takes a token string; RTCServer implements it by renewing its engine's token.
 */
package com.ixrorel.app.agora;

public interface UpdateTokenCallback {
    void onTokenWillExpire(String token);
}
