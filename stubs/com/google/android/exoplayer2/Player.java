// Stands in for ExoPlayer 2.11's Player: the playback states, repeat modes and the event listener.
package com.google.android.exoplayer2;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Player {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED})
    @interface State {
    }

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, @State int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
