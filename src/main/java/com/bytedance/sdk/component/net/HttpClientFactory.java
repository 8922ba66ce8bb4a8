/*
 * A single shared HttpClientFactory instance holds an on/off flag, and two static methods turn a
 * builder into a RequestConfig. One method is backed by UrlConnectionConfig and the other by
 * RequestExecutor. The flag is static state: setEnabled logs the new value and then stores it, and
 * isEnabled reads it back, counting a missing holder as enabled.
 */
package com.bytedance.sdk.component.net;

import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.client.call.UrlConnectionConfig;
import com.bytedance.sdk.component.net.impl.RequestExecutor;
import com.bytedance.sdk.component.http.client.NetClient;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class HttpClientFactory {
    /**
     * Starts as true. Because it is static, it is shared by every caller of getInstance.
     */
    private static AtomicBoolean enabled = new AtomicBoolean(true);
    private static volatile HttpClientFactory instance;

    private HttpClientFactory() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the volatile
     * field makes the finished object visible to other threads.
     */
    public static HttpClientFactory getInstance() {
        if (instance == null) {
            synchronized (HttpClientFactory.class) {
                if (instance == null) {
                    instance = new HttpClientFactory();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        AtomicBoolean atomicBoolean = enabled;
        if (atomicBoolean == null) {
            return true;
        }
        return atomicBoolean.get();
    }

    public void setEnabled(boolean z) {
        // The new value is turned into "true" or "false" with String.valueOf and logged before it
        // is stored.
        Logger2.log(StringDecoder.decryptString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 106).concat(String.valueOf(z)));
        enabled.set(z);
    }

    /**
     * This is static and ignores both the singleton and the flag; each call returns a new config
     * object wrapping the given builder.
     */
    public static RequestConfig newCall(RequestConfig.ConfigBuilder configBuilder) {
        return new UrlConnectionConfig(configBuilder);
    }

    public static RequestConfig newTransportCall(NetClient.Builder builder) {
        return new RequestExecutor(builder);
    }
}
