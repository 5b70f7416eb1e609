// Stands in for ExoPlayer 2.11's MediaSource: the media the player is prepared with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}
