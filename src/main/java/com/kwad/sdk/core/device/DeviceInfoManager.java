/*
 * Hands out one of two lazily created, process-wide DeviceInfoProvider instances: the full
 * collector or the empty provider. Each call forwards the enabled flag to the chosen instance, so
 * the most recent caller's flag applies to everyone holding it.
 */
package com.kwad.sdk.core.device;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import com.kwad.sdk.core.log.Logger2;

public final class DeviceInfoManager {
    /**
     * Both fields start null, are set on the first request for their kind and are then reused.
     */
    private static DeviceInfoProvider sCollector;
    private static DeviceInfoProvider sEmptyProvider;

    /**
     * Returns the shared collector when {@code collect} is set, otherwise the shared empty provider,
     * after passing {@code enabled} on to it.
     */
    public static DeviceInfoProvider getProvider(boolean collect, boolean enabled) {
        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 47), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 92)).append(collect).append(Base64Decryptor.decodeString(new byte[]{}, 112)).append(enabled).toString());
        DeviceInfoProvider provider;
        if (collect) {
            if (sCollector == null) {
                sCollector = new DeviceInfoCollector();
            }
            provider = sCollector;
        } else {
            if (sEmptyProvider == null) {
                sEmptyProvider = new EmptyDeviceInfoProvider();
            }
            provider = sEmptyProvider;
        }
        provider.setEnabled(enabled);
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 181), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 223)).append(provider).toString());
        return provider;
    }
}
