// Stands in for ExoPlayer 2.11's FileDataSource: media bytes from a local file.
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {

    public static final class Factory implements DataSource.Factory {
    }
}
