// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.metrics.ImageLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.metrics;

public class ImageLoader {
    public ImageLoader() {
    }
    public static java.lang.Object forLandingInfo(com.bytedance.sdk.openadsdk.core.config.AdLandingInfo a0) {
        return null;
    }
    public static java.lang.Object from(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object from(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object load(java.lang.String a0) {
        return null;
    }
    public static java.io.InputStream openStream(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
