// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.impl.util.CloseUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.impl.util;

public class CloseUtils {
    public CloseUtils() {
    }
    public static void closeQuietly(com.bytedance.sdk.component.net.request.Response2 a0) {
        if (a0 == null) {
            return;
        }
        try {
            a0.close();
        } catch (Throwable ignored) {
        }
    }
}
