// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSessionCounter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSessionCounter {
    public AdSessionCounter() {
    }
    public static int getCount() {
        return 0;
    }
    public static com.bytedance.sdk.openadsdk.core.AdSessionCounter getInstance() {
        return null;
    }
    public static java.lang.Object getSessionId() {
        return null;
    }
    public static void refresh() {
    }
    public vendor.logging.sink.api.core.LogSink getLogSink() {
        return null;
    }
    public boolean isAllowed(java.util.function.Function a0, boolean a1) {
        return false;
    }
}
