/*
 * Builds a bottom bar in code: a play/pause label, a stretching spacer and an orientation label. A
 * listener on the current player relabels play/pause on state changes. A tap on that label toggles
 * playback. The orientation tap is only forwarded to the listener that the host sets.
 */
package com.evsavo.bankdbsapp.exoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Bottom bar over the video: play/pause and the orientation switch.
 */
public class PlayerControlView extends FrameLayout {

    private final TextView playPause;
    /**
     * Kept in a field so setPlayer can remove this exact listener from the old player before
     * adding it to a new one.
     */
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPause();
        }
    };
    private SimpleExoPlayer player;
    private PlaybackPreparer playbackPreparer;
    private OrientationClickListener orientationClickListener;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x66000000);
        playPause = button(context, "播放");
        playPause.setOnClickListener(v -> togglePlay());
        TextView orientation = button(context, "全屏");
        orientation.setOnClickListener(v -> {
            if (orientationClickListener != null) orientationClickListener.onOrientationClick();
        });
        // Zero width with weight 1 makes the empty TextView take all the leftover space, which
        // pushes the orientation label to the right edge.
        LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        bar.addView(playPause);
        bar.addView(new TextView(context), fill);
        bar.addView(orientation);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels: at density 2.0 this gives 24 px, and at 1.5 it gives 18, with
        // any fraction truncated by the cast.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    /**
     * An idle player is prepared again through the preparer, an ended one starts over.
     */
    private void togglePlay() {
        if (player == null) return;
        // An idle player, for example after a load error, is rebuilt by the preparer and then
        // started. Without a preparer, an idle player falls through to the last branch and only
        // flips playWhenReady.
        if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) {
            playbackPreparer.preparePlayback();
            player.setPlayWhenReady(true);
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            // An ended player stays at its end even when playWhenReady is set, so it is rewound
            // first.
            player.seekTo(0);
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    private void updatePlayPause() {
        // The label follows playWhenReady, not the playback state, so a buffering player that is
        // meant to play already shows the pause text.
        playPause.setText(player != null && player.getPlayWhenReady() ? "暂停" : "播放");
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Moving the listener stops the old player from updating this bar. Passing null leaves no
        // listener attached and shows the play text.
        if (this.player != null) this.player.removeListener(stateListener);
        this.player = player;
        if (player != null) player.addListener(stateListener);
        updatePlayPause();
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public void setOrientationClickListener(OrientationClickListener orientationClickListener) {
        this.orientationClickListener = orientationClickListener;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public interface OrientationClickListener {
        void onOrientationClick();
    }
}
