/*
 * Callbacks that DefaultPlayer invokes as its ExoPlayer changes state. Every method has a default,
 * so an implementer overrides only what it needs.
 */
package com.yixia.module.video.media;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface OnPlayStateListener {

    default void onPlayStart() {
    }

    default void onPlayPause() {
    }

    default void onPlayEnd() {
    }

    /**
     * Called just before onPlayStart each time READY is reached with playWhenReady set. By default
     * it requests transient audio focus on the music stream without a focus-change listener.
     */
    default void onPlayStartAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    default void onPlayError(ExoPlaybackException e) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, @com.google.android.exoplayer2.Player.State int playbackState) {
    }


    default void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
    }
}
