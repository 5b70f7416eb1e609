// Stands in for ExoPlayer 2.11's DefaultAllocator: the buffer pool settings.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
