// Stand-in for ExoPlayer 2.x (not served): a plain player that holds its state (source, playWhenReady, position, listeners, surface) and
// shows and plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private final DefaultTrackSelector trackSelector;
    private AudioAttributes audioAttributes;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private SurfaceView surfaceView;

    private SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /**
     * This stub ignores handleAudioFocus; ExoPlayer uses it to decide whether to request and
     * manage audio focus itself.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    public void addAnalyticsListener(EventLogger listener) {
        listeners.add(listener);
    }

    /**
     * This stub goes straight to STATE_READY and tells listeners at once. ExoPlayer first enters
     * buffering and reaches ready only once media has loaded.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        setState(playWhenReady, STATE_READY);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (this.surfaceView == surfaceView) {
            this.surfaceView = null;
        }
    }

    public void release() {
        mediaSource = null;
        setState(false, STATE_IDLE);
        listeners.clear();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    private void setState(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public static class Builder {
        private DefaultTrackSelector trackSelector;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(trackSelector);
        }
    }
}
