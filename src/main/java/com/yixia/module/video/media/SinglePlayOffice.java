/*
 * Process-wide broadcaster that tells every registered listener when a player starts.
 * DefaultPlayer registers in prepare, announces its ExoPlayer from play and resume, and pauses
 * whenever the announced object is not its own.
 */
package com.yixia.module.video.media;

import java.util.ArrayList;
import java.util.List;

public class SinglePlayOffice {
    private List<PlayEventListener> listeners = new ArrayList<>();

    public static SinglePlayOffice getInstance() {
        if (INSTANCE == null) {
            synchronized (SinglePlayOffice.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SinglePlayOffice();
                }
            }
        }
        return INSTANCE;
    }

    private static SinglePlayOffice INSTANCE;

    private SinglePlayOffice() {
    }

    /**
     * Listeners run in registration order, and the announcing player's own listener is called too,
     * so each listener must compare the object itself.
     */
    public void playStart(Object object) {
        for (PlayEventListener listener : listeners) {
            listener.onPlayStart(object);
        }
    }

    public void addObserver(PlayEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeObserver(PlayEventListener listener) {
        listeners.remove(listener);
    }

    public interface PlayEventListener {
        void onPlayStart(Object object);
    }
}
