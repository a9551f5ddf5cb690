// Stand-in for ExoPlayer 2.x (not served): adaptive track selection (the stand-in has no tracks to choose).
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static final class Factory {
    }
}
