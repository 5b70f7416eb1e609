/*
 * Wraps one ExoPlayer instance behind the Player interface. prepare builds the player with custom
 * buffering and forwards its events to the registered OnPlayStateListeners, setUrl loads media
 * through PlayerWrapper, and the transport methods switch playWhenReady. Through SinglePlayOffice,
 * each play or resume announces this player, and every other prepared DefaultPlayer pauses. As a
 * lifecycle observer, the player pauses on ON_PAUSE and saves its position to LastPlayDao,
 * restarts on ON_RESUME only if that pause interrupted playback, and releases itself on
 * ON_DESTROY. Most methods do nothing while no player exists.
 */
package com.yixia.module.video.media;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultPlayer implements Player, LifecycleObserver {

    /**
     * Null until prepare and again after release, which is exactly what isPrepare reports.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Kept so that release can unregister the same lambda from SinglePlayOffice.
     */
    private SinglePlayOffice.PlayEventListener playEventListener;
    private Context context;
    /**
     * Hash of the current URI string, 0 until a URL or file is set. autoPause uses it as the key
     * in LastPlayDao.
     */
    private int mResId;
    /**
     * Set only when autoPause interrupts active playback. play, pause, resume and stop all clear
     * it, so ON_RESUME does not restart a video that was paused on purpose.
     */
    private boolean isAutoPause;

    private List<OnPlayStateListener> listeners = new ArrayList<>();

    @Override
    public int resId() {
        return mResId;
    }

    @Override
    public void prepare(Context context) {
        // The application context is stored, so neither the player nor the audio-focus callback
        // holds an Activity.
        this.context = context.getApplicationContext();
        // A second call while a player exists only replaces the context. It creates no second
        // player and no duplicate listeners.
        if (mPlayer == null) {
            // Buffers between 15 and 50 seconds ahead, with the time thresholds taking priority
            // and no byte target, and allocates memory in 64 KiB blocks.
            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder()
                    .setAllocator(new DefaultAllocator(true, 65536))
                    // 视频的最小缓冲，当视频缓冲的数据低于这之后，开始缓冲
                    // 最小起播数据数量
                    .setBufferDurationsMs(
                            15_000,
                            50_000,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .setPrioritizeTimeOverSizeThresholds(true);


            mPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext())
                    .setLoadControl(builder.createDefaultLoadControl()).build();
            mPlayer.addListener(new com.google.android.exoplayer2.Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    // ENDED triggers onPlayEnd. READY triggers either a focus request followed by
                    // onPlayStart, or onPlayPause, depending on playWhenReady. BUFFERING and IDLE
                    // reach listeners only through the generic callback below.
                    if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
                        for (OnPlayStateListener onPlayStateListener : listeners) {
                            onPlayStateListener.onPlayEnd();
                        }
                    } else if (state == com.google.android.exoplayer2.Player.STATE_READY) {
                        if (playWhenReady) {
                            for (OnPlayStateListener onPlayStateListener : listeners) {
                                onPlayStateListener.onPlayStartAudioFocus(context);
                                onPlayStateListener.onPlayStart();
                            }
                        } else {
                            for (OnPlayStateListener onPlayStateListener : listeners) {
                                onPlayStateListener.onPlayPause();
                            }
                        }
                    }
                    // Every state change, including the ones handled above, is also forwarded raw
                    // with its playWhenReady flag.
                    for (OnPlayStateListener onPlayStateListener : listeners) {
                        onPlayStateListener.onPlayerStateChanged(playWhenReady, state);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // A live stream that fell behind its window is retried without telling
                    // listeners, while any other error reaches them.
                    if (error.getCause() instanceof BehindLiveWindowException) {
                        mPlayer.retry();
                    } else {
                        for (OnPlayStateListener onPlayStateListener : listeners) {
                            onPlayStateListener.onPlayError(error);
                        }
                    }
                }
            });
            mPlayer.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    for (OnPlayStateListener onPlayStateListener : listeners) {
                        onPlayStateListener.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
                    }
                }
            });
            // When any player announces a start, this one pauses unless the announced object is
            // its own ExoPlayer.
            SinglePlayOffice.getInstance().addObserver(playEventListener = o -> {
                if (o != mPlayer) {
                    pause();
                }
            });
        }
    }

    @Override
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // The same URL always gives the same id. The id is recorded even before prepare, but media
        // loads only once a player exists.
        mResId = uri.toString().hashCode();
        if (mPlayer == null) {
            return;
        }
        MediaSource mediaSource = PlayerWrapper.getDefault(context).createMediaSource(uri);
        mPlayer.prepare(mediaSource);
    }

    @Override
    public void setUrl(File file) {
        if (file == null) {
            return;
        }
        mResId = Uri.fromFile(file).toString().hashCode();
        if (mPlayer == null) {
            return;
        }
        MediaSource mediaSource = PlayerWrapper.getDefault(context).createMediaSource(file);
        mPlayer.prepare(mediaSource);
    }

    @Override
    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    @Override
    public void play() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            // The start is announced on every call, so all other registered players pause.
            SinglePlayOffice.getInstance().playStart(mPlayer);
            // Replaying an item that has ended restarts it from position 0.
            if (mPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED) {
                mPlayer.seekTo(0);
            }
        }
        isAutoPause = false;
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        isAutoPause = false;
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            // resume only restarts when media is loaded (READY or BUFFERING). Unlike play, it does
            // nothing in IDLE or ENDED.
            if (mPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY
                    || mPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_BUFFERING) {
                mPlayer.setPlayWhenReady(true);
                SinglePlayOffice.getInstance().playStart(mPlayer);
            }
        }
        isAutoPause = false;
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            // stop(true) also resets the player and drops the loaded media, so setUrl must run
            // again before playing.
            mPlayer.stop(true);
        }
        isAutoPause = false;
    }

    @Override
    public void retry() {
        if (mPlayer != null) {
            mPlayer.retry();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // Listeners and the observer are removed first, so the stop below notifies nobody. After
        // release, the object needs prepare again.
        listeners.clear();
        SinglePlayOffice.getInstance().removeObserver(playEventListener);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.clearVideoSurface();
            mPlayer.setVideoTextureView(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void setLoopPlay(boolean loop) {
        if (mPlayer == null) {
            return;
        }
        if (loop) {
            mPlayer.setRepeatMode(com.google.android.exoplayer2.Player.REPEAT_MODE_ONE);
        } else {
            mPlayer.setRepeatMode(com.google.android.exoplayer2.Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void attend(TextureView textureView) {
        if (mPlayer != null) {
            mPlayer.setVideoTextureView(textureView);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
        }
    }

    @Override
    public void addOnPlayStateListener(OnPlayStateListener onPlayStateListener) {
        // Duplicate registrations are ignored, so each listener receives each event once.
        if (!listeners.contains(onPlayStateListener)) {
            listeners.add(onPlayStateListener);
        }
    }

    @Override
    public void removeOnPlayStateListener(OnPlayStateListener onPlayStateListener) {
        listeners.remove(onPlayStateListener);
    }

    @Override
    public boolean isPrepare() {
        return mPlayer != null;
    }

    @Override
    public boolean isPlaying() {
        // Reports the request to play, not actual progress, so it is true even while buffering.
        return mPlayer != null && mPlayer.getPlayWhenReady();
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        // Returns 0 when no player exists. ExoPlayer itself may report C.TIME_UNSET before the
        // duration is known.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void autoStart() {
        if (isAutoPause) {
            resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void autoPause() {
        // The position is saved only while the player is actually playing and a URL or file has
        // been set, which makes resId non-zero.
        if (mPlayer != null && mPlayer.isPlaying() && resId() != 0) {
            LastPlayDao.getInstance().set(resId(), mPlayer.getCurrentPosition());
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            // Marks the pause as automatic, so that autoStart resumes it.
            isAutoPause = true;
        }
        if (mPlayer != null) {
            // Playback is held in every case, including when the player was only buffering.
            mPlayer.setPlayWhenReady(false);
        }
    }
}
