// Stands in for ExoPlayer 2.11's LeastRecentlyUsedCacheEvictor: the cache size limit.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
