/*
 * Runs a five-second countdown in a centred text view once start() is called. It shows the whole
 * seconds left on each one-second tick and "0" at the end, and passes each tick and the finish to
 * the listener when one is set. Calling start() again cancels the running timer and starts from
 * five seconds. Detaching the view cancels the timer.
 */
package com.open;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The skip button of a splash ad: counts down the seconds left, tells its listener each tick and the end. */
public class CountDownView extends TextView {

    private static final long DURATION_MS = 5000;

    private CountDownListener listener;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. With 4200 ms left, (4200 + 999) / 1000 = 5 is shown;
                // with exactly 4000 ms left, 4 is shown.
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops later ticks or the finish from reaching the listener after the
        // view has left the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface CountDownListener {
        void onTick();

        void onFinish();
    }
}
