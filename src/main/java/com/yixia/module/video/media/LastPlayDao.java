/*
 * Process-wide single record of the last automatically paused playback. DefaultPlayer.autoPause
 * stores the resource id and position, stamped with the current time. Each set overwrites the
 * previous entry, and before the first set every getter returns 0.
 */
package com.yixia.module.video.media;

public class LastPlayDao {
    private static LastPlayDao INSTANCE;
    private int resId;
    private long position;
    private long timestamp;

    public static LastPlayDao getInstance() {
        if (INSTANCE == null) {
            synchronized (LastPlayDao.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LastPlayDao();
                }
            }
        }
        return INSTANCE;
    }

    private LastPlayDao() {
    }

    public void set(int resId, long position) {
        timestamp = System.currentTimeMillis();
        this.resId = resId;
        this.position = position;
    }

    public int getId() {
        return resId;
    }

    public long getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
