// Stands in for ExoPlayer 2.11's SimpleCache: a cache folder holding one file per cached key.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import java.io.File;

public final class SimpleCache {

    private final File cacheDir;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor, ExoDatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public boolean isCached(String key, long position, long length) {
        File file = new File(cacheDir, Integer.toHexString(key.hashCode()));
        return file.length() >= position + length;
    }
}
