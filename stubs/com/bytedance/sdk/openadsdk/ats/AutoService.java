// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.AutoService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() {
    }
    public static <T> T get(java.lang.Class<T> a0) {
        return null;
    }
    public static <T> T getService(java.lang.Class<T> a0) {
        return null;
    }
    public static <T> T load(java.lang.Class<T> a0) {
        return null;
    }
}
