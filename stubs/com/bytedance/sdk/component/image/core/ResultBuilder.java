// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.ResultBuilder (the SDK is not in this build): only the members its callers use.
// The result it builds holds the loaded value, the response headers and whether it came from the cache.
package com.bytedance.sdk.component.image.core;

public class ResultBuilder {
    public ResultBuilder() {
    }
    public com.bytedance.sdk.component.image.ImageResult build(com.bytedance.sdk.component.image.core.LoadRequest a0, java.lang.Object a1, java.util.Map<java.lang.String,java.lang.String> a2, boolean a3) {
        return new com.bytedance.sdk.component.image.ImageResult<Object>(a1, a2, a3);
    }
}
