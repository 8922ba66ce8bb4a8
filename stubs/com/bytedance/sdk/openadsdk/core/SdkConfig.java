// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.SdkConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Holds SDK identity and switch values as public statics that nothing here assigns; every getter
 * returns null and every is-check returns false.
 */
public class SdkConfig {
    public static final int DEFAULT_CONFIG = 1;
    public static java.lang.String PLATFORM;
    public static final java.lang.String SDK_VERSION = "";
    public static final int VERSION_CODE = 3;
    public static java.lang.Object appChannel;
    public static java.lang.Object appId;
    public static java.lang.Object appName;
    public static java.lang.Object channel;
    public static java.lang.String currentVersion;
    public static com.bytedance.sdk.component.engine.api.CacheKeyProvider instance;
    public static java.lang.Object pluginVersion;
    public static java.lang.String requiredVersion;
    public static boolean saveSettingsLocally;
    public static java.lang.Object sdkChannel;
    public static java.lang.Object sdkFlag;
    public static int sdkVersion;
    public static int sdkVersionCode;
    public static int version;
    public static int versionCode;
    public static java.lang.String versionName;
    public SdkConfig() {
    }
    public static java.lang.Object getContext() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getNativeLibDir(android.content.Context a0) {
        return null;
    }
    public static java.lang.Object getPluginVersion() {
        return null;
    }
    public static java.lang.Object getVersion() {
        return null;
    }
    public static java.lang.Object getVersionName() {
        return null;
    }
    public static boolean isActionAllowed() {
        return false;
    }
    public static boolean isCacheEnabled() {
        return false;
    }
    public static boolean isChannelEnabled() {
        return false;
    }
    public static boolean isCompatMode() {
        return false;
    }
    /**
     * Returns false like every other check here, so code that tests both isEnabled and isDisabled
     * sees neither set.
     */
    public static boolean isDisabled() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isLegacyMode() {
        return false;
    }
    public static boolean isLiteMode() {
        return false;
    }
    public static boolean isLivePreloadEnabled() {
        return false;
    }
    public static boolean isPluginAvailable() {
        return false;
    }
    public static boolean isPluginEnabled() {
        return false;
    }
    public static boolean isReportEnabled() {
        return false;
    }
}
