/*
 * Process-wide singleton that answers device identifier queries by delegating to a static
 * DeviceIdProvider set through setProvider. Because the provider is static, setting it changes the
 * answers for every caller. Without a provider, each getter returns the same JSON string, built by
 * buildParamsJson with valid false, an empty value and error code 2.
 */
package com.kwad.sdk.device;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DeviceInfo implements DeviceIdProvider {

    private static volatile DeviceInfo instance = null;

    private static DeviceIdProvider provider;

    private DeviceInfo() {
    }

    /**
     * Creates the instance lazily on the first call; all access runs under the class lock.
     */
    public static DeviceInfo getInstance() {
        synchronized (DeviceInfo.class) {
            if (instance == null) {
                synchronized (DeviceInfo.class) {
                    if (instance == null) {
                        instance = new DeviceInfo();
                    }
                }
            }
            return instance;
        }
    }


    /**
     * Yields a three-entry JSON object holding "false", "" and "2".
     */
    private static String getDefaultValue() {
        return buildParamsJson(false, "", 2);
    }

    /**
     * Null is accepted and sends every getter back to the default value.
     */
    public static void setProvider(DeviceIdProvider deviceProvider) {
        provider = deviceProvider;
    }

    @Override
    public final String getImei() {
        if (provider != null) {
            return provider.getImei();
        }
        return getDefaultValue();
    }


    @Override
    public final String getMacAddress() {
        if (provider != null) {
            return provider.getMacAddress();
        }
        return getDefaultValue();
    }

    @Override
    public final String getImsi() {
        if (provider != null) {
            return provider.getImsi();
        }
        return getDefaultValue();
    }

    @Override
    public final String getIccId() {
        if (provider != null) {
            return provider.getIccId();
        }
        return getDefaultValue();
    }

    @Override
    public final String getOaid() {
        if (provider != null) {
            return provider.getOaid();
        }
        return getDefaultValue();
    }

    /**
     * Stores valid and errorCode as strings and value as given, then serialises the map; for
     * example, (true, "x", 0) gives "true", "x" and "0" under three keys.
     */
    public static String buildParamsJson(boolean valid, Object value, int errorCode) {
        Map<String, Object> params = new HashMap<>();
        params.put(Base64Decryptor.decodeString(new byte[]{}, 45), String.valueOf(valid));
        params.put(Base64Decryptor.decodeString(new byte[]{}, 77), value);
        params.put(Base64Decryptor.decodeString(new byte[]{}, 61), String.valueOf(errorCode));
        return new JSONObject(params).toString();

    }
}
