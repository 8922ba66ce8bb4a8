// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.CacheSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class CacheSettings {
    public CacheSettings() {
    }
    public boolean cacheWrite() {
        return false;
    }
    public boolean skipDisk() {
        return false;
    }
    public boolean isImage() {
        return false;
    }
    public boolean isNetworkOnly() {
        return false;
    }
}
