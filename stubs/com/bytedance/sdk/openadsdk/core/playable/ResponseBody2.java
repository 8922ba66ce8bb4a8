// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.playable.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public static com.bytedance.sdk.openadsdk.core.playable.ResponseBody2 getInstance() {
        return null;
    }
    public void prepare(java.lang.Object a0) {
    }
    public long getLoadDuration(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public boolean checkPlayable(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener a1) {
        return false;
    }
    public void release(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public boolean loadFromCache(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.load.AdLoadCallback a1) {
        return false;
    }
}
