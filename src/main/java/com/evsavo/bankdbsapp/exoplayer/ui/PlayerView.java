/*
 * Stacks a full-size SurfaceView and a PlayerControlView in a black FrameLayout, and forwards the
 * player, preparer and orientation listener to the bar. setPlayer moves video output from the old
 * player to the new one and gives the bar the same player. A tap anywhere on the view toggles the
 * bar.
 */
package com.evsavo.bankdbsapp.exoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Video surface with a control bar on top; a tap shows or hides the bar.
 */
public class PlayerView extends FrameLayout {

    private final PlayerControlView controller;
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlayerControlView(context, null);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (controller.isVisible()) controller.hide();
            else controller.show();
        });
    }

    /**
     * Null detaches the current player.
     */
    public void setPlayer(SimpleExoPlayer player) {
        // The surface is cleared from the old player first so it stops drawing into a view it no
        // longer owns.
        if (this.player != null) this.player.clearVideoSurfaceView(surfaceView);
        this.player = player;
        if (player != null) player.setVideoSurfaceView(surfaceView);
        controller.setPlayer(player);
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        controller.setPlaybackPreparer(playbackPreparer);
    }

    public void setOrientationClickListener(PlayerControlView.OrientationClickListener listener) {
        controller.setOrientationClickListener(listener);
    }

    /**
     * Only the bar is shown or hidden here; the player itself is neither paused nor resumed.
     */
    public void onResume() {
        controller.show();
    }

    public void onPause() {
        controller.hide();
    }
}
