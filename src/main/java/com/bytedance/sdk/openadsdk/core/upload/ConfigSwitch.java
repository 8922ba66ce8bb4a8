/*
 * Decides whether an event key passes sampling, using a per-key rate read from the SDK's sample
 * config.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report2.FilterConfig;
import com.bytedance.sdk.openadsdk.core.tracing.TraceSwitch;

import org.json.JSONObject;

public class ConfigSwitch {

    /**
     * Sampling fails open: a missing config, an empty key, a rate outside [0, 1), a listed keyword
     * or any exception all return true. Only a rate in [0, 1) for an unlisted key is sampled; for
     * example, 0.25 goes to TraceSwitch.isSampled as 0.25f.
     */
    public static boolean isSwitchOn(String key, double defaultValue) {
        JSONObject result = SdkContext.getSettings().getSampleConfig();
        if (result == null || TextUtils.isEmpty(key)) {
            return true;
        } else {
            try {
                double value = result.optDouble(key, defaultValue);
                if (value >= 1 || value < 0) {
                    return true;
                } else {
                    if (FilterConfig.keywords.contains(key)) {
                        return true;
                    } else {
                        return TraceSwitch.isSampled((float) value, false);
                    }
                }
            } catch (Throwable t) {
                Logger2.logError(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 29)).append(t.getMessage()).toString());
                return true;
            }
        }
    }
}
