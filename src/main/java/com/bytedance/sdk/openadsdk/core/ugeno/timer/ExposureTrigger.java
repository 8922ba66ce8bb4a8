/*
 * Fires the component's callback once, when the elapsed time passed to handleEvent reaches a
 * threshold taken from the attributes. That threshold is either a percentage of a maximum time or
 * an absolute time. The shown flag latches after the first fire and is cleared by any non-positive
 * time, so restarting the count from zero re-arms the trigger. The method returns false only when
 * there are no attributes.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.timer;

import android.content.Context;

import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * 计时触发，时间达到阈值时触发事件
 */
public class ExposureTrigger extends com.bytedance.adsdk.ugeno.cy.touch.TouchComponent {

    private boolean shown;

    public ExposureTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean handleEvent(Object... args) {
        if (attributes != null && !attributes.isEmpty()) {
            int time = -1;
            if (args.length > 0 && args[0] instanceof Integer) {
                time = (int) args[0];
            }
            int maxTime = -1;
            if (args.length > 1 && args[1] instanceof Integer) {
                maxTime = (int) args[1];
            }
            // A missing or non-integer first argument defaults to -1 and also lands here, clearing
            // the latch.
            if (time <= 0) {
                shown = false;
            }
            // The presence of this key selects percentage mode; otherwise the absolute-time branch
            // below runs.
            if (attributes.containsKey(StringDecoder.decryptString(new byte[]{}, 207))) {
                float shownRatio = NumberUtils.parseFloat(attributes.get(Base64Decryptor.decodeString(new byte[]{}, 84)), -1.0F);
                // Percentage mode: a ratio of 50 with maxTime 30 gives a threshold of 15, so the
                // first call with time 15 or more fires. A missing or unparsable ratio parses to
                // -1 and never fires.
                if (shownRatio >= 0 && time >= (shownRatio / 100 * maxTime) && !shown) {
                    shown = true;
                    if (callback != null) {
                        callback.onTrigger(node, label, template.getParams());
                    }
                }

            } else {
                int shownTime = NumberUtils.parseInt(attributes.get(StringDecoder.decryptString(new byte[]{}, 164)), -1);
                // Absolute mode: with a parsed value of 10, the first call with time 10 or more
                // fires and sets the latch, so later calls stay quiet until the time drops to zero
                // or below.
                if (time >= shownTime && !shown) {
                    shown = true;
                    if (callback != null) {
                        callback.onTrigger(node, label, template.getParams());
                    }
                }

            }
        } else {
            return false;
        }
        return true;
    }
}
