// Stand-in for the Pangle SDK's cached-video record of an ad (AdModel.getVideoCache()): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class VideoCacheInfo {
    private String key;
    public VideoCacheInfo() {
    }
    public String getKey() {
        return key;
    }
}
