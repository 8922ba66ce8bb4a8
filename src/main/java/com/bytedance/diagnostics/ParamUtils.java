/*
 * Adds a signature string to a crash report from the crash timestamp, an app id read from the
 * common request parameters, and a stored device id. It writes nothing when any of these is
 * missing or invalid, and the two helpers return null or 0 instead of throwing.
 */
package com.bytedance.diagnostics;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.CollectorType;
import com.bytedance.core.config.SdkState;
import com.bytedance.crash.report.DeviceInfoBuilder;
import com.bytedance.crash.report.ExceptionReport;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamUtils {
    
    /**
     * Does nothing unless all of these hold: report data exists, the timestamp is above 0, the app
     * id parses to a positive int, the device id is non-empty and differs from one decoded
     * placeholder value, and the event type has a non-empty name.
     */
    public static void fillSignature(ExceptionReport crashInfo, DeviceInfoBuilder deviceInfo, CollectorType masterCrashEventType) {
        if (crashInfo == null || crashInfo.getData() == null || masterCrashEventType == null) {
            return;
        }
        JSONObject data = crashInfo.getData();
        // optLong yields 0 for a missing or non-numeric key, and the timestamp check below then
        // stops the method.
        long timestamp = data.optLong(StringDecoder.decryptString(new byte[]{}, 64));
        int appId = parseIntSafe(getMapValue(StringDecoder.decryptString(new byte[]{}, 92)));
        String deviceId = SdkState.getProcessor().loadValue();
        if (timestamp <= 0 || appId <= 0 || TextUtils.isEmpty(deviceId) || Base64Decryptor.decodeString(new byte[]{}, 161).equals(deviceId) || TextUtils.isEmpty(masterCrashEventType.getName())) {
            return;
        }
        try {
            // Values join in the fixed order app id, device id, timestamp, event type. The event
            // type goes in through its toString, not getName, which the guard above checks.
            String data_hash = Base64Decryptor.decodeString(new byte[]{}, 52) + appId + Base64Decryptor.decodeString(new byte[]{}, 123) + deviceId + Base64Decryptor.decodeString(new byte[]{}, 240) + timestamp + Base64Decryptor.decodeString(new byte[]{}, 178) + masterCrashEventType;
            // When a device info builder is given, the signature goes only into its params, and is
            // dropped silently if those params are null. The crash data is written only when no
            // builder is passed.
            if (deviceInfo != null) {
                JSONObject paramsData = deviceInfo.getParams();
                if (paramsData != null) {
                    paramsData.put(Base64Decryptor.decodeString(new byte[]{}, 180), data_hash);
                }
            } else {
                data.put(StringDecoder.decryptString(new byte[]{}, 58), data_hash);
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }
    
    /**
     * Returns only String values; a key that is missing, maps to null, or maps to any other type
     * such as an Integer gives null, as does a missing config.
     */
    public static String getMapValue(String key) {
        if (SdkState.getConfig() == null) return null;
        Map<String, Object> headerMap = SdkState.getConfig().getCommonParams();
        if (headerMap != null) {
            Object value = headerMap.get(key);
            if (value instanceof String) {
                return ((String) value);
            }
        }
        return null;
    }
    
    /**
     * Empty or null input gives 0 without logging; text that does not parse gives 0 after a
     * debug-only log. For example, "12" gives 12, while "12a" gives 0, which fillSignature then
     * treats as an invalid app id.
     */
    public static int parseIntSafe(String intStr) {
        if (TextUtils.isEmpty(intStr)) {
            return 0;
        }
        try {
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            DebugLog.logError(e);
            return 0;
        }
    }
}
