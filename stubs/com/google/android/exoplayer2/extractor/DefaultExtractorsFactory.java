// Stands in for ExoPlayer 2.11's DefaultExtractorsFactory: the container formats a progressive source reads.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
