/*
 * Configures the shared PoolConfig singleton. initSdk sets fixed startup values once, and
 * applyRemoteConfig overwrites tunable values from a JSON object supplied by SdkContext. Values
 * are read with optInt and optBoolean, so a missing or mistyped key falls back to the default
 * written in the code. The same JSON also sets the public enabled flag and the PoolOptions switch.
 */
package com.bytedance.sdk.openadsdk.core.pool;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.PoolOptions;
import com.bytedance.sdk.component.pool.naming.NameFormatter;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ConfigApplier {
    /**
     * Volatile, so a write made in applyRemoteConfig is seen by threads that read the flag. It
     * stays true until some config sets it otherwise.
     */
    public static volatile boolean enabled = true;

    /**
     * Set before any configuring is done, so every later call to initSdk returns at once.
     */
    private static boolean initialized;

    public static void applyRemoteConfig() {
        JSONObject config = SdkContext.getInstance().getPoolSettings();
        // With no settings object, nothing is touched and the values set earlier stay in place.
        if (config == null) return;
        PoolConfig target = PoolConfig.INSTANCE;

        // Non-positive values leave the current settings untouched.
        int maxRatio = config.optInt(StringDecryptor.decryptString(new byte[]{}, 115), 50);
        // Example: a missing key gives the default 50, so setMaxRatio(50) runs, while an explicit
        // 0 or -5 skips the setter. A missing proxy port or refresh value gives 0 and is skipped.
        if (maxRatio > 0) target.setMaxRatio(maxRatio);

        int proxyPort = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 75), 0);
        if (proxyPort > 0) target.setProxyPort(proxyPort);

        int refreshMin = config.optInt(StringDecryptor.decryptString(new byte[]{}, 91), 0);
        if (refreshMin > 0) target.setRefreshMinutes((long) refreshMin);

        // The booleans and the three intervals are always applied. A key missing from a later
        // config therefore resets them to the defaults, for example intervals of 50, 2000 and
        // 6000.
        target.setDebugEnabled(config.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 98), false));
        target.setMonitorEnabled(config.optBoolean(StringDecryptor.decryptString(new byte[]{}, 85), true));
        target.setReportEnabled(config.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 53), true));
        target.setOptimizeEnabled(config.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 158), true));
        enabled = config.optBoolean(StringDecryptor.decryptString(new byte[]{}, 50), true);
        PoolOptions.setEnabled(config.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 156), true));
        target.setStrictMode(config.optBoolean(StringDecryptor.decryptString(new byte[]{}, 15), false));
        target.setShortInterval((long) config.optInt(Base64Decryptor.decodeString(new byte[]{}, 239), 50));
        target.setMediumInterval((long) config.optInt(Base64Decryptor.decodeString(new byte[]{}, 107), 2000));
        target.setLongInterval((long) config.optInt(Base64Decryptor.decodeString(new byte[]{}, 14), 6000));
    }

    public static void initSdk() {
        if (initialized) return;
        initialized = true;
        PoolConfig.INSTANCE.setMode(11);
        PoolConfig.INSTANCE.setContext(SdkConfig.getContext());
        PoolConfig.INSTANCE.setMonitorEnabled(true);
        PoolConfig.INSTANCE.setAutoStart(true);
        PoolConfig.INSTANCE.setReportEnabled(true);
        PoolConfig.INSTANCE.setNameFormatter(new NameFormatter() {
            // Adds the prefix to names that lack it; null gets a fixed default name.
            @Override
            public String format(String path) {
                if (path != null) {
                    return path.startsWith(Base64Decryptor.decodeString(new byte[]{}, 44)) ? path
                            : StringDecryptor.decryptString(new byte[]{}, 221).concat(path);
                } else {
                    return StringDecryptor.decryptString(new byte[]{}, 238);
                }
            }
        });
    }
}
