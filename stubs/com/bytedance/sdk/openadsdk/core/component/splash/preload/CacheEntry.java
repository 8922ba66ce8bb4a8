// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.preload.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class CacheEntry {
    public java.lang.String adId;
    public int level;
    public java.lang.String tag;
    public CacheEntry() {
    }
    public CacheEntry(java.lang.String tag, int level, java.lang.String adId) {
        this.tag = tag;
        this.level = level;
        this.adId = adId;
    }
}
