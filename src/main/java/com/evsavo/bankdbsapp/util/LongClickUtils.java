/*
 * Each press posts the action after the delay. Leaving the view's bounds, lifting the finger or a
 * cancel removes it, and a shared flag lets the up event be consumed once the action has run.
 */
package com.evsavo.bankdbsapp.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A long press of a chosen length. The view keeps its ordinary click for short taps; a press that
 * reached the action does not also count as a click.
 */
public class LongClickUtils {

    public static void setLongClick(final Handler handler, final View view, final long delayMillis,
                                    final View.OnLongClickListener longClickListener) {
        // An array, because both lambdas need one mutable value they can share. It is reset on
        // every down event.
        final boolean[] fired = {false};
        final Runnable action = () -> {
            fired[0] = true;
            longClickListener.onLongClick(view);
        };
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    fired[0] = false;
                    handler.postDelayed(action, delayMillis);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Leaving the bounds cancels a pending action but does not reset fired, so
                    // after the action has run, a drag outside still consumes the up event.
                    if (event.getX() < 0 || event.getY() < 0
                            || event.getX() > v.getWidth() || event.getY() > v.getHeight()) {
                        handler.removeCallbacks(action);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(action);
                    if (fired[0]) {
                        v.setPressed(false);
                        return true;
                    }
                    break;
            }
            // Returning false lets the view keep its own press and click handling running
            // alongside this timer.
            return false;
        });
    }
}
