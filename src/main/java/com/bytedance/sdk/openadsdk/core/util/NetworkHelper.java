/*
 * Builds named key-value stores from one shared StoreBuilder, which ClientHolder creates on first
 * use with mode 1 and a count from AdConfig. newRequest appends the process name to the store name
 * while the initialized flag is false and the code runs outside the main process. markInitialized
 * sets the flag; the builder records the flag's value at creation.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.annotation.SuppressLint;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.storage.builder.StoreBuilder;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.AdConfig;

public final class NetworkHelper {
    /**
     * Volatile, so a markInitialized call on one thread is seen by later newRequest calls on
     * others.
     */
    private static volatile boolean initialized;

    private static StoreBuilder buildClient() {
        final AdConfig config = SdkContext.getConfig();
        config.getStoredVersion();


        return new StoreBuilder()
                .setContext(SdkContext.getContext())
                .setMode(1)
                .setCount(config.getAuCount())
                .setInitialized(initialized);
    }

    public static StoreBuilder createClient() {
        return buildClient();
    }

    public static class ClientHolder {
        /**
         * The JVM initializes this holder only on first access to client, so buildClient runs
         * once, lazily and thread-safely.
         */
        @SuppressLint("StaticFieldLeak")
        public static final StoreBuilder client = NetworkHelper.createClient();
    }

    // Outside the main process the process name is appended to the name
    private static String withDeviceParams(String url) {
        // For example, "cfg" in a process named "app:push" becomes "cfgapp:push", since no
        // separator is added.
        if (initialized) return url;
        if (ProcessUtils.isMainProcess(SdkContext.getContext())) return url;

        final String processName = ProcessUtils.getProcessName(SdkContext.getContext());


        return new StringBuilder(url)
                .append(processName)
                .toString();
    }


    // The client is built in mode 1 (see buildClient)
    public static int getMode() {
        return 1;
    }

    public static int getMaxRetries() {
        return 3;
    }

    public static KeyValueStore newRequest(String url) {
        return ClientHolder.client
                .forName(withDeviceParams(url))
                .build();
    }

    public static void markInitialized() {
        initialized = true;
    }
}
