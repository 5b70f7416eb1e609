// Stands in for ExoPlayer 2.11's CacheDataSource: its event listener.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {

    public interface EventListener {

        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);

        void onCacheIgnored(int reason);
    }
}
