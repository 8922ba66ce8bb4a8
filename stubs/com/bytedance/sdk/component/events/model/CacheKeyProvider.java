// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.model.CacheKeyProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.model;

public class CacheKeyProvider {
    public CacheKeyProvider() {
    }
    public java.lang.String getKey() {
        return null;
    }
}
