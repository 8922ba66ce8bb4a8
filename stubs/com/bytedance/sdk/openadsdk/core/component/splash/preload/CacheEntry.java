// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.preload.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class CacheEntry {
    public java.lang.String adId;
    public boolean level;
    public java.lang.String tag;
    public CacheEntry() {
    }
}
