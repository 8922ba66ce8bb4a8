// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.api.Encoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.api;

public interface Encoder {
    <T> T decode(T src);
    <T> java.lang.String encode(T src);
    int getKeyLength();
}
