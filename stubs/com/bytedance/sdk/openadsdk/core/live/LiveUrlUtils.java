// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUrlUtils {
    public LiveUrlUtils() {
    }
    public static android.net.Uri appendParams(android.net.Uri a0, java.util.Map<java.lang.String,java.lang.String> a1) {
        return null;
    }
    public static java.lang.String getParam(android.net.Uri a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String getQueryParam(android.net.Uri a0, java.lang.String a1) {
        return null;
    }
}
