// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.codec.MapCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache.codec;

public class MapCodec {
    public MapCodec() {
    }
    public java.util.Map convert(java.util.Map a0, com.bytedance.sdk.component.encoding.core.Encoder a1, boolean a2) {
        return null;
    }
    public java.util.Map decode(java.util.Map a0, com.bytedance.sdk.component.crypto.core.Encoder a1, boolean a2) {
        return null;
    }
    public java.util.Map encode(java.util.Map a0, com.bytedance.sdk.component.crypto.core.Encoder a1, boolean a2) {
        return null;
    }
}
