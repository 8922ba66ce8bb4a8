// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.Cache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class Cache {
    public Cache() {
    }
    public java.lang.Object get(java.lang.String a0) {
        return null;
    }
}
