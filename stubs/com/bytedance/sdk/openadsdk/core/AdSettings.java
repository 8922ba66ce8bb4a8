// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Holds start-up flags and counters as plain statics with no logic; getHandler builds a fresh
 * main-looper Handler on each call, while getMainHandler returns null.
 */
public class AdSettings {
    public static int appStartTime;
    public static boolean forceFetch;
    public static final java.util.concurrent.atomic.AtomicBoolean foregroundFlag = new java.util.concurrent.atomic.AtomicBoolean();
    public static final java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean();
    public static java.lang.Object nativeLibReady;
    public static final java.util.concurrent.atomic.AtomicBoolean sessionReported = new java.util.concurrent.atomic.AtomicBoolean(false);
    public static int startElapsedTime;
    public AdSettings() {
    }
    public static android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
    public static android.os.Handler getMainHandler() {
        return null;
    }
    public static java.lang.Object onFetchFailed() {
        return null;
    }
    public static java.lang.Object onFetchSuccess() {
        return null;
    }
}
