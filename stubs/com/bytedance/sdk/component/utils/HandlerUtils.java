// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.HandlerUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * One thread, started lazily under a lock, backs getBackgroundHandler; the other non-null getters
 * use the main looper, and each call makes a new Handler.
 */
public class HandlerUtils {
    public HandlerUtils() {
    }
    public static android.os.Handler getAsyncHandler() {
        return null;
    }
    public static android.os.Handler getBackgroundHandler() {
        return new android.os.Handler(getHandlerThread().getLooper());
    }
    public static android.os.Handler getDefaultHandler() {
        return null;
    }
    public static android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
    private static volatile android.os.HandlerThread handlerThread;
    public static synchronized android.os.HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new android.os.HandlerThread("HandlerUtils");
            handlerThread.start();
        }
        return handlerThread;
    }
    public static android.os.Handler getMainHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
    public static android.os.Handler getReceiverHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
    public static android.os.Handler getScreenHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
    public static android.os.Handler getWorkHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
