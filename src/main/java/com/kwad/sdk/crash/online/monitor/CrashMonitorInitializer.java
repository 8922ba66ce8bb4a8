/*
 * Turns a JSON config string into CrashSettings and starts the block monitor with its
 * monitorConfig, on a background task run by TaskExecutor. initInBackground hands the work to the
 * executor and returns at once. The task parses through parseConfig, logs the settings as JSON,
 * starts BlockMonitor, then sets the static flag. parseConfig never returns null: empty or
 * unparsable input yields the default settings.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.CrashSettings;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import app.crypto.Base64Decryptor;
import runtime.support.text.builder.StringBuilderHelper;

import org.json.JSONObject;

public final class CrashMonitorInitializer {

    /**
     * Set only after BlockMonitor.start returns, so a task that throws before then leaves it false
     * and a later call tries again.
     */
    private volatile static boolean hasInit;

    /**
     * Fallback settings: a fresh monitorConfig with maxItems 5 and every other field at its zero
     * or empty default, so flags is 0 and isDisabled is true.
     */
    private static CrashSettings createDefaultConfig() {
        final CrashSettings crashSettings = new CrashSettings();
        crashSettings.monitorConfig = new MonitorConfig();
        crashSettings.monitorConfig.maxItems = 5;
        return crashSettings;
    }

    public static void initInBackground(final String configData) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }
                String suffix = Base64Decryptor.decodeString(new byte[]{}, 222);
                StringBuilderHelper.concat(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 26)), configData, suffix);
                CrashSettings crashSettings = parseConfig(configData);
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 175), crashSettings.toJson().toString());
                BlockMonitor.start(crashSettings.monitorConfig);
                hasInit = true;
            }
        });
    }

    public static CrashSettings parseConfig(String config) {
        // Null or "" skips JSON parsing entirely.
        if (TextUtils.isEmpty(config)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            CrashSettings crashSettings = new CrashSettings();
            crashSettings.parseJson(jsonObject);
            return crashSettings;
        } catch (Exception e) {
            Logger2.w(StringDecoder.decryptString(new byte[]{}, 152), e);
        }
        return createDefaultConfig();
    }
}
