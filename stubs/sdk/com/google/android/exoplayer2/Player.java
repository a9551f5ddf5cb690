// Stand-in for ExoPlayer 2.x (not served): the player state that views read and change.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    void seekTo(long positionMs);

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
