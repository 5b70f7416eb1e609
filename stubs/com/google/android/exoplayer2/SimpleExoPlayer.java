// Stands in for ExoPlayer 2.11's SimpleExoPlayer: a clock-driven player without decoders that reports the Player states.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::onEnd;
    private MediaSource source;
    /**
     * Bumped by every prepare and stop, so a probe that finishes late is dropped.
     */
    private int generation;
    private int state = Player.STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private long duration = C.TIME_UNSET;
    private long position;
    /**
     * Clock time at which the position was last taken, or -1 while the clock stands.
     */
    private long clockStart = -1;

    private SimpleExoPlayer() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * Buffers while the medium's duration and size are read on a worker thread, then is ready.
     */
    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        final int current = ++generation;
        position = 0;
        duration = C.TIME_UNSET;
        setState(Player.STATE_BUFFERING);
        final Uri uri = mediaSource.getUri();
        new Thread(() -> {
            long probed = C.TIME_UNSET;
            int width = 0, height = 0, rotation = 0;
            Exception error = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if ("file".equals(uri.getScheme())) {
                    if (!new File(uri.getPath()).isFile()) {
                        throw new FileNotFoundException(uri.getPath());
                    }
                    retriever.setDataSource(uri.getPath());
                } else {
                    retriever.setDataSource(uri.toString(), new HashMap<>());
                }
                probed = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), C.TIME_UNSET);
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
                rotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            } catch (Exception e) {
                error = e;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final long d = probed;
            final int w = width, h = height, r = rotation;
            final Exception failure = error;
            handler.post(() -> {
                if (current != generation) {
                    return;
                }
                if (failure != null) {
                    setState(Player.STATE_IDLE);
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(new ExoPlaybackException(failure));
                    }
                    return;
                }
                duration = d;
                if (w > 0 && h > 0) {
                    for (VideoListener listener : videoListeners) {
                        listener.onVideoSizeChanged(w, h, r, 1f);
                    }
                }
                setState(Player.STATE_READY);
            });
        }, "ExoPlayer:Probe").start();
    }

    private static long parse(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void seekTo(long positionMs) {
        position = duration == C.TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, duration));
        if (clockStart >= 0) {
            clockStart = SystemClock.elapsedRealtime();
        }
        if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
            final int current = generation;
            setState(Player.STATE_BUFFERING);
            handler.post(() -> {
                if (current == generation && state == Player.STATE_BUFFERING) {
                    setState(Player.STATE_READY);
                }
            });
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return state == Player.STATE_READY && playWhenReady;
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        generation++;
        if (reset) {
            source = null;
            position = 0;
            duration = C.TIME_UNSET;
        }
        setState(Player.STATE_IDLE);
    }

    /**
     * Prepares the last source again after an error.
     */
    public void retry() {
        if (state == Player.STATE_IDLE && source != null) {
            prepare(source);
        }
    }

    public void clearVideoSurface() {
    }

    public void setVideoTextureView(TextureView textureView) {
    }

    public void release() {
        stop();
        listeners.clear();
        videoListeners.clear();
        handler.removeCallbacks(end);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setVolume(float volume) {
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        long now = position + (clockStart >= 0 ? SystemClock.elapsedRealtime() - clockStart : 0);
        return duration == C.TIME_UNSET ? now : Math.min(now, duration);
    }

    private void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        updateClock();
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /**
     * The clock runs while ready and asked to play; the end is due when it reaches the duration.
     */
    private void updateClock() {
        position = getCurrentPosition();
        handler.removeCallbacks(end);
        if (isPlaying()) {
            clockStart = SystemClock.elapsedRealtime();
            if (duration != C.TIME_UNSET) {
                handler.postDelayed(end, Math.max(0, duration - position));
            }
        } else {
            clockStart = -1;
        }
    }

    private void onEnd() {
        if (repeatMode == Player.REPEAT_MODE_ONE) {
            position = 0;
            updateClock();
        } else {
            position = duration;
            setState(Player.STATE_ENDED);
        }
    }
}
