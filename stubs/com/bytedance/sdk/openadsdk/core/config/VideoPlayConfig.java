// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.VideoPlayConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class VideoPlayConfig {
    public VideoPlayConfig() {
    }
    public static java.lang.Object getAppId(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getChannel(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static int getIntervalMs(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static java.lang.Object getLoadTimeout(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getMaxRetries(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getName(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getPriority(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static int getRetryCount(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static java.lang.Object getSortIndex(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getSource(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getTimeoutSeconds(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object getToken(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
}
