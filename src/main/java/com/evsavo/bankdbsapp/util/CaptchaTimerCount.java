/*
 * Counts down 60 000 ms in one-second ticks on a TextView, disabling it and showing the remaining
 * seconds, then re-enables it with the done text.
 */
package com.evsavo.bankdbsapp.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CaptchaTimerCount extends CountDownTimer {

    private static final long SECOND = 60 * 1000;
    private TextView tv;
    private CharSequence done;
    private String format;
    private boolean run;

    public CaptchaTimerCount(TextView tv, String format, CharSequence done) {
        super(SECOND, 1000);
        this.tv = tv;
        this.format = format;
        this.done = done;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        run = true;
        tv.setEnabled(false);
        // format receives a long of whole seconds, so it needs a %d-style specifier. For example,
        // 59 999 ms remaining shows as 59.
        tv.setText(String.format(format, millisUntilFinished / 1000));
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        // run is set only by ticks and cleared only here.
        run = false;
        tv.setText(done);
    }

}
