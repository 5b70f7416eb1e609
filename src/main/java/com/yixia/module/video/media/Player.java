/*
 * Contract for a controllable video player, implemented by DefaultPlayer. prepare creates the
 * engine, setUrl loads media, attend binds a TextureView, and the transport calls drive playback.
 * Extending LifecycleObserver lets an implementation react to the lifecycle of its owner.
 */
package com.yixia.module.video.media;

import android.content.Context;
import android.view.TextureView;

import androidx.lifecycle.LifecycleObserver;

import java.io.File;

public interface Player extends LifecycleObserver {

    int resId();

    void prepare(Context context);

    void setUrl(String url);

    void setUrl(File file);

    void seekTo(long position);

    void play();

    void pause();

    void resume();

    void stop();

    void retry();

    void release();

    void setLoopPlay(boolean loop);

    void attend(TextureView textureView);

    void setVolume(float volume);

    void addOnPlayStateListener(OnPlayStateListener onPlayStateListener);

    void removeOnPlayStateListener(OnPlayStateListener onPlayStateListener);

    boolean isPrepare();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();
}
