// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.bz_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

public class bz_2 {
    private static volatile Handler mainHandler;

    public bz_2() {
    }

    // The main-thread handler.
    public static Handler x() {
        if (mainHandler == null) {
            synchronized (bz_2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
