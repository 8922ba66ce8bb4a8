/*
 * Decides whether the SDK is allowed from a remote filter configuration and saves that decision in
 * a persistent store. loadConfig runs one background task per process. The task reads the on/off
 * switch and the JSON from the config service, parses the JSON into FilterConfig, and then
 * evaluates it. Evaluation builds a bit mask of the rules that are configured and checks them in
 * bit order. The result is true when no rule is configured or at least one configured rule passes.
 * isAllowed returns the in-memory result once the task has started, and otherwise returns the
 * stored value, which defaults to true.
 */
package com.kwad.sdk.core.filter;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdFilter {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static boolean remoteEnabled;
    private static boolean allowed = true;
    private static FilterConfig filterConfig;

    public static void refreshFilter() {
        evaluateFilter();
    }

    public static void loadConfig() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // getAndSet lets only the first task run, however many times loadConfig is called.
                // The flag is set before any config is read, so from then on isAllowed reads the
                // in-memory value, which is still true until evaluation finishes.
                if (getInitialized().getAndSet(true)) {
                    return;
                }

                try {
                    setFilterConfig(new FilterConfig());
                    setRemoteEnabled(ServiceProvider.get(ConfigService.class).isFilterEnabled());

                    String configJson = ServiceProvider.get(ConfigService.class).getFilterConfigJson();
                    // When the switch is off or the JSON is empty, nothing is parsed or saved.
                    // allowed takes the switch value, so it is false when the switch is off and
                    // true when the switch is on but the JSON is empty.
                    if (!isRemoteEnabled() || TextUtils.isEmpty(configJson)) {
                        setAllowed(AdFilter.isRemoteEnabled());
                        return;
                    }

                    FilterConfig config = getFilterConfig();
                    config.parseJson(new JSONObject(configJson));
                    refreshFilter();
                } catch (Throwable e) {
                    // Ignore
                }
            }
        });
    }

    private static void evaluateFilter() {
        // allowed is reset to true so that a mask of zero leaves the SDK allowed. A null config
        // returns before anything is saved.
        allowed = true;
        if (filterConfig == null) {
            return;
        }
        applyMask(computeMask());
        // The result is saved so that isAllowed can answer from the store before this process's
        // load task sets the flag.
        CounterStore.putBoolean(StringDecoder.decryptString(new byte[]{}, 201), Base64Decryptor.decodeString(new byte[]{}, 221), allowed);
    }

    // One bit per configured (non-empty) rule
    private static int computeMask() {
        int mask = 0;
        // Each rule adds a distinct bit, so XOR acts like OR here. For example, non-empty
        // excludedKeys and blockedTags give 1 ^ 4 = 5. A minVersionCode of zero counts as no rule.
        mask ^= filterConfig.excludedKeys.isEmpty() ? 0 : 1;
        mask ^= filterConfig.minVersionCode == 0 ? 0 : 2;
        mask ^= filterConfig.blockedTags.isEmpty() ? 0 : 4;
        mask ^= filterConfig.requiredKeys.isEmpty() ? 0 : 8;
        return mask;
    }

    public static boolean isAllowed() {
        if (initialized.get()) {
            return allowed;
        }
        return CounterStore.getBoolean(StringDecoder.decryptString(new byte[]{}, 6), Base64Decryptor.decodeString(new byte[]{}, 41), true);
    }

    public static AtomicBoolean getInitialized() {
        return initialized;
    }

    public static boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public static FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public static FilterConfig setFilterConfig(FilterConfig filterConfig) {
        AdFilter.filterConfig = filterConfig;
        return filterConfig;
    }

    public static boolean setRemoteEnabled(boolean remoteEnabled) {
        AdFilter.remoteEnabled = remoteEnabled;
        return remoteEnabled;
    }

    public static boolean setAllowed(boolean allowed) {
        AdFilter.allowed = allowed;
        return allowed;
    }

    // Stops at the first configured rule that lets the check pass
    private static void applyMask(int mask) {
        // The loop bound is the mask's binary length, which is the highest set bit plus one. A
        // mask of 5 is "101", so i runs from 0 to 2 and bit 1 is skipped.
        for (int i = 0; i < Integer.toBinaryString(mask).length(); i++) {
            int value = 1 << i;
            if ((value & mask) != 0) {
                // allowed is cleared before each check, so a rule that fails leaves it false,
                // while any later configured rule can still set it back to true.
                allowed = false;
                checkBit(i);
                if (allowed) {
                    return;
                }
            }
        }
    }

    private static void checkBit(int index) {
        switch (index) {
            case 0:
                // Rule 0 passes only when the current filter key is not in excludedKeys.
                if (filterConfig.excludedKeys.contains(FilterKeys.getFilterKey())) {
                    return;
                }
                allowed = true;
                return;
            case 1:
                // Rule 1 passes only when the current version code is above minVersionCode. With a
                // minimum of 100, version 101 passes and version 100 fails.
                if (filterConfig.minVersionCode >= FilterKeys.getVersionCode()) {
                    return;
                }
                allowed = true;
                return;
            case 2:
                // Rule 2 passes unless the fixed string from the decoder is listed in blockedTags.
                if (filterConfig.blockedTags.contains(Base64Decryptor.decodeString(new byte[]{}, 47))) {
                    return;
                }
                allowed = true;
                return;
            case 3:
                // Rule 3 passes only when the key from getRequiredKey is absent from requiredKeys.
                if (filterConfig.requiredKeys.contains(FilterKeys.getRequiredKey())) {
                    return;
                }
                allowed = true;
                return;
        }
    }

    /**
     * parseJson fills these fields from the remote JSON, and computeMask reads them as the four
     * rules, bits 0 to 3.
     */
    @KsJson
    public static class FilterConfig extends JsonParseable {
        public List<String> blockedTags;
        public int minVersionCode;
        public List<String> excludedKeys;
        public List<String> requiredKeys;
    }
}
