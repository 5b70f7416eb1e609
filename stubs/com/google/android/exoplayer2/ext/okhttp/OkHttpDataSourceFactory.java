// Stands in for ExoPlayer 2.11's OkHttpDataSourceFactory: media bytes over OkHttp.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;

import okhttp3.Call;

public final class OkHttpDataSourceFactory implements DataSource.Factory {

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
    }
}
