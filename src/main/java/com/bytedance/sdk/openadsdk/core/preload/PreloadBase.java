/*
 * Shared rules for preload scheduling. Preload types 0–1 are primary and 2–3 are secondary, and
 * each class reads its minimum interval from the preload config. Preload outcomes are written into
 * the VendorStrategy singleton, which later interval checks read back.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public abstract class PreloadBase {

    public int getIntervalForType(int preloadType) {
        JSONObject fbe = SdkContext.getConfigManager().getPreloadConfig();

        // Stays -1 when there is no config or the type is in neither class; a missing key yields
        // 0.
        int interval = -1;

        if (fbe != null) {
            if (isPrimaryType(preloadType)) {
                interval = fbe.optInt(StringDecoder.decode(new byte[]{}, 214), 0);
            } else if (isSecondaryType(preloadType)) {
                interval = fbe.optInt(StringCipher.decrypt(new byte[]{}, 221), 0);
            }
        }
        // max: 1day
        int maxInterval = 24 * 60 * 60 * 1000;
        // Caps the interval at 86,400,000 ms, so a configured 100,000,000 comes back as
        // 86,400,000.
        if (interval > maxInterval) {
            interval = maxInterval;
        }
        return interval;
    }

    public void recordPreload(int state, long startTime, long endTime) {
        VendorStrategy strategy = VendorStrategy.getInstance();
        strategy.setState(state);
        strategy.setTimes(startTime, endTime);
    }

    public int getDefaultInterval(JSONObject fbe) {
        // 200 ms is used both when the config is null and when the key is absent.
        int defaultInterval = 200;
        if (fbe != null) {
            defaultInterval = fbe.optInt(StringDecoder.decode(new byte[]{}, 56), 200 );
        }
        return defaultInterval;
    }

    public boolean isSecondaryType(int preloadType) {
        return (preloadType == 2 || preloadType == 3);
    }


    public boolean isPrimaryType(int preloadType) {
        return (preloadType == 0 || preloadType == 1);
    }
}
