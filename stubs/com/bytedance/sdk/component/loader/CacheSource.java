// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.CacheSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class CacheSource {
    public CacheSource() {
    }
    public byte[] load(java.lang.String a0) {
        return null;
    }
}
