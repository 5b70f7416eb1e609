/*
 * Process-wide factory for ExoPlayer media sources. It owns a 256 MiB LRU disk cache in a "videos"
 * folder under the external cache directory, plus an OkHttp network source, and picks an HLS, DASH
 * or progressive source from the URI. Progressive and DASH media read through the cache, so a
 * replay can come from disk, while HLS goes straight to the network and local files bypass both.
 * DefaultPlayer fetches the shared instance through getDefault each time it loads media.
 */
package com.yixia.module.video.media;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public class PlayerWrapper implements CacheDataSource.EventListener {

    private static final int PRELOAD_SIZE = 512 * 1024;

    /**
     * ExoPlayer allows only one SimpleCache per folder at a time, so this cache must be created
     * only by the single PlayerWrapper instance.
     */
    private SimpleCache simpleCache;
    /**
     * Cache-backed source: reads try the cache first, fall back to httpFactory, and write fetched
     * bytes into the cache.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Plain network source, used directly for HLS.
     */
    private DataSource.Factory httpFactory;

    /**
     * Lazily creates the single instance under a class lock. It is given the application context,
     * so the singleton does not hold an Activity.
     */
    public static PlayerWrapper getDefault(Context context) {
        if (playerWrapper == null) {
            synchronized (PlayerWrapper.class) {
                if (playerWrapper == null) {
                    playerWrapper = new PlayerWrapper(context.getApplicationContext());
                }
            }
        }
        return playerWrapper;
    }

    private static PlayerWrapper playerWrapper;

    private PlayerWrapper(Context context) {
        File file = new File(context.getExternalCacheDir(), "videos");
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.eventListener(new EventListener() {
            @Override
            public void callStart(Call call) {
            }
        });
        // Least recently used entries are evicted once the cache exceeds 256 * 1024 * 1024 =
        // 268,435,456 bytes. ExoDatabaseProvider keeps the cache index in an app database.
        simpleCache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(256 * 1024 * 1024), new ExoDatabaseProvider(context));
        // "salon_android" is the user agent sent with each request. In the cache factory below, a
        // fragment size of Long.MAX_VALUE writes each item as one cache file, and flags 0 keep the
        // default cache behavior.
        httpFactory = new OkHttpDataSourceFactory(builder.build(), "salon_android");
        // 生成数据源
        dataSourceFactory = new CacheDataSourceFactory(
                simpleCache,
                httpFactory,
                new FileDataSource.Factory(),
                new CacheDataSinkFactory(simpleCache, Long.MAX_VALUE),
                /* flags= */ 0,
                null);
    }

    /**
     * Returns the shared cache, so anything removed through it affects every player.
     */
    public SimpleCache getSimpleCache() {
        return simpleCache;
    }

    public void canceledPreload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (simpleCache.isCached(uri.toString(), 0, PRELOAD_SIZE)) {
            return;
        }
        DataSpec dataSpec = new DataSpec(uri, 0, PRELOAD_SIZE, null);

    }

    public void preload(String url, long position) {

    }


    public void preload(String url) {
    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
    }

    @Override
    public void onCacheIgnored(int reason) {
    }

    /**
     * Util.inferContentType decides by the URI path: ".m3u8" selects HLS, ".mpd" selects DASH, and
     * anything else, including ".mp4" or no extension, falls to progressive. A null URI returns
     * null.
     */
    public MediaSource createMediaSource(Uri uri) {
        if (uri == null) {
            return null;
        }
        int type = Util.inferContentType(uri);
        if (type == C.TYPE_HLS) {
            // HLS segments are fetched through httpFactory, so they are never written to the disk
            // cache.
            return new HlsMediaSource.Factory(httpFactory).createMediaSource(uri);
        } else if (type == C.TYPE_DASH) {
            return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }

    /**
     * Reads the file directly with the default extractors, using neither the cache nor the
     * network. file must be non-null, which DefaultPlayer.setUrl(File) checks before calling.
     */
    public MediaSource createMediaSource(File file) {
        FileDataSource.Factory factory = new FileDataSource.Factory();
        ProgressiveMediaSource.Factory mediaFactory = new ProgressiveMediaSource.Factory(
                factory, new DefaultExtractorsFactory());
        return mediaFactory.createMediaSource(Uri.fromFile(file));
    }
}
