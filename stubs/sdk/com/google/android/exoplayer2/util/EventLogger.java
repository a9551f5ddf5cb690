// Stand-in for ExoPlayer 2.x (not served): writes player state changes to logcat.
package com.google.android.exoplayer2.util;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class EventLogger implements Player.EventListener {
    public EventLogger(DefaultTrackSelector trackSelector) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("EventLogger", "state [" + playWhenReady + ", " + playbackState + "]");
    }
}
