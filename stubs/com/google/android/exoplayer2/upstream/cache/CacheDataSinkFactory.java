// Stands in for ExoPlayer 2.11's CacheDataSinkFactory: writes read media into a cache.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSinkFactory {

    public CacheDataSinkFactory(SimpleCache cache, long fragmentSize) {
    }
}
