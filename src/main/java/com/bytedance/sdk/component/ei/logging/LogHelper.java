/*
 * Writes tagged log lines for a request config at levels 4, 5, 6 or 100, which map to info, warn,
 * error and error. Public methods pass only the config id on; writeLog looks the cached config up
 * again in EngineRegistry. Levels 4, 5 and 6 are written only when that config's settings enable
 * logging, while level 100 is always written. Each message starts with the settings' log tag, or
 * an empty prefix when none is found.
 */
package com.bytedance.sdk.component.ei.logging;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.eventlog.api.RequestConfig;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

public class LogHelper {
    /**
     * Null or empty ids return null without querying the registry.
     */
    private static RequestConfig getConfig(String configId) {
        if (TextUtils.isEmpty(configId)) {
            return null;
        } else {
            return EngineRegistry.getCachedConfig(configId);
        }
    }

    /**
     * Level 100 bypasses the enabled flag, but a null config still writes nothing.
     */
    public static void logAlways(String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(null, tag, config.getConfigId(),100);
    }



    /**
     * Returns null when the config or its settings are missing; writeLog then uses an empty
     * prefix.
     */
    private static String getConfigValue(String configId){
        RequestConfig config = getConfig(configId);
        if (config == null) {
            return null;
        }

        AdSettings settings = config.getSettings();
        if (settings == null) {
            return null;
        } else {
            return settings.getLogTag();
        }
    }

    /**
     * A missing config or missing settings count as disabled, so only level 100 messages get
     * through.
     */
    private static boolean isEnabled(String configId){
        RequestConfig config = getConfig(configId);
        if (config == null) {
            return false;
        }

        AdSettings settings = config.getSettings();
        if (settings == null) {
            return false;
        } else {
            return settings.isLogEnabled();
        }
    }
    public static void logError(String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(null, tag, config.getConfigId(),6);
    }

    public static void logError(String key, String tag, RequestConfig config) {
        if (config == null) return;
        writeLog(key, tag, config.getConfigId(),6);
    }


    public static void logWarn(String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(null, tag, config.getConfigId(),5);
    }

    public static void logInfo(String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(null, tag, config.getConfigId(),4);
    }


    public static void logWarn(String key, String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(key, tag, config.getConfigId(),5);
    }

    public static void logInfo(String key,String tag,RequestConfig config) {
        if (config == null) return;
        writeLog(key, tag, config.getConfigId(),4);
    }


    /**
     * Takes the id directly, so there is no null-config guard. An id with no cached config makes
     * the check fail and nothing is written.
     */
    public static void logInfo(String key,String tag,String counterId) {
        writeLog(key, tag, counterId,4);
    }


    /**
     * Content is the log tag prefix, then a fixed decoded separator, then key when it is
     * non-empty. Levels other than 4, 5, 6 and 100 pass the check but write nothing. Exceptions
     * from lookup or logging are caught and logged instead of reaching the caller.
     */
    private static void writeLog(String key, String tag,String counterId,int level) {
        try {
            // level 100 skips the enabled check and is written as an error
            if (isEnabled(counterId) || level == 100) {
                String configValue = getConfigValue(counterId);
                if (configValue == null) {
                    configValue = "";
                }
                String content = configValue + Base64Decryptor.decodeString(new byte[]{}, 226);
                if (!TextUtils.isEmpty(key)) {
                    content =content + key;
                }
                if (level == 4){
                    Logger2.info(content, tag);
                } else if (level == 5) {
                    Logger2.warn(content, tag);
                } else if (level == 6 || level == 100){
                    Logger2.error(content, tag);
                }
            }

        } catch (Exception e){
            Logger2.logException(e);
        }


    }
}
