// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.impl.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.impl;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public static com.bytedance.sdk.openadsdk.metrics.ImageLoader createLoader(android.content.Context a0, com.bytedance.sdk.component.image.ImageLoaderConfig a1) {
        return null;
    }
}
