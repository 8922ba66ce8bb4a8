/*
 * Counts down a task time read from the ad info and shows it in Rh once per second. Each remaining
 * value is also passed to the shared object from rS(). While rV() reports true, ticks wait in 500
 * ms steps. At zero it shows a final text, hides the task layout after 500 ms and calls aM(true).
 * onUnbind removes pending ticks.
 */
package com.kwad.components.core.page.c.a;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.utils.bw;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class d extends a {
    private View Rg;
    private TextView Rh;
    private int Ri = 0;
    private Runnable Rj = new Runnable() {
        @Override
        public final void run() {
            if (com.kwad.components.core.q.a.rS().rV()) {
                bw.runOnUiThreadDelay(this, 500L);
            } else if (d.this.Ri > 0) {
                d.this.Rh.setText(String.format(Base64Decryptor.decrypt(new byte[]{}, 172), Integer.valueOf(d.this.Ri)));
                // Decremented before aF, so the shared value matches the count that the next tick
                // shows.
                d.this.Ri--;
                com.kwad.components.core.q.a.rS().aF(d.this.Ri);
                bw.runOnUiThreadDelay(this, 1000L);
            } else {
                d.this.Rh.setText(StringDecoder.decode(new byte[]{}, 209));
                bw.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        d.this.Rg.setVisibility(8);
                    }
                }, 500L);
                com.kwad.components.core.q.a.rS().aM(true);
            }
        }
    };

    private void qx() {
        // If either view is missing from the layout, the countdown never starts.
        if (this.Rg != null && this.Rh != null) {
            this.Rh.setText(String.format(StringDecoder.decode(new byte[]{}, 72), Integer.valueOf(this.Ri)));
            this.Rg.setVisibility(0);
            bw.runOnUiThreadDelay(this.Rj, 1000L);
        }
    }

    @Override
    public final void J() {
        super.J();
        // Reported to aF before the first tick, so the shared value starts at the full count.
        this.Ri = com.kwad.sdk.core.response.b.a.aM(com.kwad.sdk.core.response.b.e.el(this.QP.mAdTemplate));
        com.kwad.components.core.q.a.rS().aF(this.Ri);
        qx();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.Rg = findViewById(R.id.ksad_web_reward_task_layout);
        this.Rh = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        bw.b(this.Rj);
    }
}
