// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.api.Encoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.api;

public interface Encoder {
    default java.lang.Object decode(java.lang.Object a0) {
        return null;
    }
    default java.lang.String encode(java.lang.Object a0) {
        return null;
    }
    int getKeyLength();
}
