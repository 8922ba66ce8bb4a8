// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.AdStatistics (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class AdStatistics {
    public AdStatistics() {
    }
    public static void onDismiss(java.lang.Object a0) {
    }
    public static void onShow(java.lang.Object a0) {
    }
    public static void refresh() {
    }
    public static void reportLoad(int a0) {
    }
    public static void reportShow(int a0) {
    }
}
