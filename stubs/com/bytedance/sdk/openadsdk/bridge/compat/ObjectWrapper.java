// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.compat.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static boolean isCompatVersion(int a0) {
        return false;
    }
    public static boolean isSupported(java.lang.Object a0) {
        return false;
    }
    public static boolean isVersionSupported(int a0) {
        return false;
    }
}
