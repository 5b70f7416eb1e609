// Stands in for ExoPlayer 2.11's DataSpec: a byte range of a URI.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public DataSpec(Uri uri, long position, long length, String key) {
    }
}
