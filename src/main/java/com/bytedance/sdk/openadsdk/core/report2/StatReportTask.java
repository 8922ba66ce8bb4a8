/*
 * Runnable that computes elapsed seconds for an ad and sends a stat event through AdReporter, with
 * StatReportCallback filling the params.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.Map;

public final class StatReportTask extends NamedRunnable {
    public final AdModel ad;
    public final String tag;
    public final Map extras;

    public StatReportTask(final String name, final AdModel ad, final String tag, final Map extras) {
        super(name);
        this.ad = ad;
        this.tag = tag;
        this.extras = extras;
    }

    @Override
    public void run() {
        if (ad == null) {
            return;
        }
        // Current epoch milliseconds are divided by 1000 with truncation (5999 ms gives 5), and
        // the value from AdUtils.getPrice is subtracted.
        float elapsedSeconds = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getPrice(this.ad)).floatValue();

        AdReporter.sendEvent(this.ad,
                this.tag,
                StringDecoder.decryptString(new byte[]{}, 128),
                new StatReportCallback(this, elapsedSeconds));
    }
}
