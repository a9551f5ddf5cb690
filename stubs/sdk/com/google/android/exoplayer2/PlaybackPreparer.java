// Stand-in for ExoPlayer 2.x (not served): asked to prepare playback again (e.g. after an error).
package com.google.android.exoplayer2;

public interface PlaybackPreparer {
    void preparePlayback();
}
