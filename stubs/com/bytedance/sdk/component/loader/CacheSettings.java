// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.CacheSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class CacheSettings {
    public CacheSettings() {
    }
    public boolean shouldSearchAllCaches() {
        return false;
    }
    public boolean shouldWriteBack() {
        return false;
    }
}
