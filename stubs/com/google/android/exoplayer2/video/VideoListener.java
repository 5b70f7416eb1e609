// Stands in for ExoPlayer 2.11's VideoListener: told the size of the video.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
