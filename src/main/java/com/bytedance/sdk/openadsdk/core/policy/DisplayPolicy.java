/*
 * Reads an integer status as packed per-placement options and applies a remote policy config that
 * can record exposures. Each option is a 4-bit field read by extractField at offset 0, 4 or 8, and
 * a zero magnitude means the default of 2. applyRemoteConfig walks four placement sections of the
 * settings' policy config and, depending on each section's action and thresholds, calls
 * ExposeStats.record. The two-argument constructor also schedules an asynchronous check on the
 * shared handler after 5 seconds, which sends a LiveCounter event when option A is 5.
 */
package com.bytedance.sdk.openadsdk.core.policy;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.live.check.LiveCounter;
import com.bytedance.sdk.openadsdk.utils.ExposeStats;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DisplayPolicy {

    private final int status;

    public DisplayPolicy(int status, boolean localCheck) {
        this.status = status;
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(DisplayPolicy.this);
            }
        }, 5000);
    }

    public DisplayPolicy(int status) {
        this.status = status;
    }

    public static void refresh(DisplayPolicy policy) {
        policy.runAsyncCheck();
    }

    private void runAsyncCheck() {
        AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 221)) {
            @Override
            public void run() {
                if (getOptionA() == 5) {
                    LiveCounter.sendEvent();
                }
            }
        });
    }

    public int getDefaultValue() {
        return 2;
    }

    /**
     * Sections are applied in order with field offsets 4, 8, 0 and 0, and only the last runs
     * outside high mode. An exception in any section is logged and skips the sections after it.
     */
    public void applyRemoteConfig() {
        JSONObject config = SdkContext.getSettings().getPolicyConfig();
        if (config == null) return;
        try {
            applyConfig(config, StringDecoder.decryptString(new byte[]{}, 193), 4, true);
            applyConfig(config, Base64Decryptor.decodeString(new byte[]{}, 208), 8, true);
            applyConfig(config, Base64Decryptor.decodeString(new byte[]{101, 82, 90, 53, 87, 106, 66, 51, 69, 100, 43, 98, 50, 89, 90, 50, 82, 109, 108, 118, 10}, 53), 0, true);

            applyConfig(config, StringDecoder.decryptString(new byte[]{}, 56), 0, false);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decryptString(new byte[]{}, 54), e);
        }
    }

    public int getOptionB() {
        return extractField(8);
    }

    public int getOptionA() {
        return extractField(4);
    }

    @Override
    public String toString() {
        return String.valueOf(status);
    }

    // Low three bits hold the magnitude, the next bit marks a negative value.
    public int extractField(int bitOffset) {
        // Example: status 0xD50 gives 5 at offset 4 (0xD5 & 7 = 5, bit 3 clear), -5 at offset 8
        // (0xD & 7 = 5, bit 3 set) and the default 2 at offset 0. A field of 0x8, which has zero
        // magnitude with the sign bit set, also returns 2.
        int mask = 0x7;
        int shifted = status >> bitOffset;
        if ((shifted & mask) == 0) return getDefaultValue();
        int sign = (shifted & 0x8) >> 3;
        return sign == 1 ? -(shifted & 0x7) : shifted & 0x7;
    }

    public int getOptionDefault() {
        return extractField(0);
    }

    /**
     * The first placement key returns option A only when the feature flag is on and 4 otherwise;
     * any key that matches none of the three gets the default 2.
     */
    public int getTypeValue(String placementKey) {
        if (Base64Decryptor.decodeString(new byte[]{}, 202).equals(placementKey)) {
            if (SdkContext.getSettings().isFeatureEnabled()) return getOptionA();
            return 4;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 205).equals(placementKey)) {
            return getOptionB();
        } else if (Base64Decryptor.decodeString(new byte[]{}, 173).equals(placementKey)) {
            return getOptionDefault();
        } else {
            return this.getDefaultValue();
        }
    }

    /**
     * A missing section does nothing, and the default action 2 has no effect. Action 5 records an
     * exposure when the screen height and the max expose count both pass their configured
     * comparisons (thresholds default to 0); outside high mode it also requires exposeCount to be
     * below maxExposeCount. Action -1 defers to the packed status and records only when the field
     * at the given offset is 5 and the count is below the maximum.
     */
    private void applyConfig(JSONObject config, String placementKey, int field, boolean high) {
        JSONObject item = config.optJSONObject(placementKey);
        if (item == null) return;
        int action = item.optInt(Base64Decryptor.decodeString(new byte[]{}, 216), 2);
        if (action == 5) {
            int screenHeight = ExposeStats.getScreenHeight(placementKey);
            int maxExposeCount = ExposeStats.getMaxExposeCount(placementKey);
            int exposeCount = ExposeStats.getExposeCount(placementKey);
            if (high || maxExposeCount > exposeCount) {
                String opA = item.optString(Base64Decryptor.decodeString(new byte[]{}, 124), StringDecoder.decryptString(new byte[]{}, 60));
                String opB = item.optString(Base64Decryptor.decodeString(new byte[]{}, 252), Base64Decryptor.decodeString(new byte[]{}, 163));
                int valA = item.optInt(Base64Decryptor.decodeString(new byte[]{}, 41), 0);
                int valB = item.optInt(Base64Decryptor.decodeString(new byte[]{}, 2), 0);
                if (compareByOperator(screenHeight, valA, opA) && compareByOperator(maxExposeCount, valB, opB)) {
                    ExposeStats.record(placementKey);
                }
            }
        } else if (action == -1) {
            if (extractField(field) == 5) {
                int maxExposeCount = ExposeStats.getMaxExposeCount(placementKey);
                int exposeCount = ExposeStats.getExposeCount(placementKey);
                if (maxExposeCount > exposeCount) {
                    ExposeStats.record(placementKey);
                }
            }
        }

    }

    // Selects the comparison by the operator's hash, then confirms the exact operator string.
    private boolean compareByOperator(int current, int threshold, String operator) {
        switch (operator.hashCode()) {
            // An operator that matches no case, or fails its equals check, yields false.
            case 60:
                return operator.equals(Base64Decryptor.decodeString(new byte[]{}, 192)) && current < threshold;
            case 1921:
                return operator.equals(Base64Decryptor.decodeString(new byte[]{}, 144)) && current <= threshold;
            case 62:
                return operator.equals(StringDecoder.decryptString(new byte[]{}, 171)) && current > threshold;
            case 1983:
                return operator.equals(StringDecoder.decryptString(new byte[]{}, 212)) && current >= threshold;
            // Both this case and the next test equality, each against its own operator string.
            case 61:
                return operator.equals(Base64Decryptor.decodeString(new byte[]{}, 30)) && current == threshold;
            case 1952:
                return operator.equals(Base64Decryptor.decodeString(new byte[]{}, 238)) && current == threshold;
            default:
                return false;
        }
    }

}
