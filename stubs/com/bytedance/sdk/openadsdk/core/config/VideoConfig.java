// Stand-in for the Pangle SDK's video config of an ad (AdModel.getVideoConfig(); the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class VideoConfig {
    private int mode;
    public VideoConfig() {
    }
    public int getMode() {
        return mode;
    }
}
