/*
 * Runs a once-per-second countdown and shows the remaining seconds as separate minute and second
 * texts. A lifecycle listener sets a pause flag, and while it is set the ticking task waits in 500
 * ms steps without counting down. At zero the digit views are hidden and a final description is
 * shown. If a handler of type h is found and Rd is false, notifyRewardVerify is then called. J
 * registers the listener, loads the start value and starts the countdown, while onUnbind
 * unregisters the listener and cancels pending ticks.
 */
package com.kwad.components.core.page.c.a;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.b.h;
import com.kwad.sdk.R;
import com.kwad.sdk.utils.bw;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class c extends a {
    private TextView QZ;
    private TextView QY;
    private TextView QX;
    /**
     * Set true on activity pause and false on resume by xW; while true the countdown holds.
     */
    private boolean Rc = false;
    /**
     * Seconds left; decremented once per tick after it is displayed.
     */
    private int Rb;
    private boolean Rd = false;
    private TextView Ra;
    private LinearLayout QW;
    private Runnable Re = new Runnable() {
        @Override
        public final void run() {
            // Re-posts itself and returns before the decrement below, so paused time is not
            // counted.
            if (c.this.Rc) {
                bw.runOnUiThreadDelay(this, 500L);
                return;
            }
            // This branch does not re-post, so the countdown stops here.
            if (c.this.Rb <= 0) {
                c.this.QX.setText(StringDecoder.decode(new byte[]{}, 213));
                c.this.QY.setVisibility(8);
                c.this.QZ.setVisibility(8);
                c.this.Ra.setVisibility(8);
                h rewardHandler = com.kwad.sdk.components.d.f(h.class);
                if (rewardHandler != null && !c.this.Rd) {
                    rewardHandler.notifyRewardVerify();
                }
            } else {
                c.this.qu();
                bw.runOnUiThreadDelay(this, 1000L);
            }
            // Runs after either branch, so after the final tick Rb ends at -1.
            c presenter = c.this;
            int remaining = presenter.Rb;
            presenter.Rb = remaining - 1;
        }
    };
    private final com.kwad.sdk.core.c.c xW = new com.kwad.sdk.core.c.d() {
        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            c.this.Rc = false;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            c.this.Rc = true;
        }
    };

    /**
     * Whole minutes of Rb, prefixed when below ten; Rb 125 gives 2, Rb 600 gives 10 with no
     * prefix.
     */
    private String qv() {
        int minutes = this.Rb / 60;
        if (minutes >= 10) {
            return minutes + "";
        }
        return Base64Decryptor.decrypt(new byte[]{}, 65) + minutes;
    }

    /**
     * Seconds past the minute, prefixed when below ten; Rb 125 gives 5.
     */
    private String qw() {
        int seconds = this.Rb % 60;
        if (seconds >= 10) {
            return seconds + "";
        }
        return StringDecoder.decode(new byte[]{}, 218) + seconds;
    }

    private void qu() {
        this.QY.setText(qv());
        this.Ra.setText(qw());
    }

    private void qt() {
        this.QW.setVisibility(0);
        // If the reward was already verified, the finished state is shown and no timer starts.
        if (this.QP.mAdTemplate.mRewardVerifyCalled) {
            this.QX.setText(Base64Decryptor.decrypt(new byte[]{}, 150));
            this.QY.setVisibility(8);
            this.QZ.setVisibility(8);
            this.Ra.setVisibility(8);
            return;
        }
        qu();
        bw.runOnUiThreadDelay(this.Re, 1000L);
    }

    @Override
    public final void J() {
        super.J();
        com.kwad.sdk.core.c.b.Gu();
        com.kwad.sdk.core.c.b.a(this.xW);
        // Must be set before qt, which displays it at once.
        this.Rb = com.kwad.sdk.core.config.e.EI();
        qt();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.QW = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        this.QX = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        this.QY = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        this.QZ = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        this.Ra = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        com.kwad.sdk.core.c.b.Gu();
        com.kwad.sdk.core.c.b.b(this.xW);
        bw.b(this.Re);
    }
}
