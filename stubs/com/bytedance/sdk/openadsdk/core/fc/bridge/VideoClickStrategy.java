// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

public class VideoClickStrategy extends BaseHandler {
    public VideoClickStrategy() {
    }
    @java.lang.Override
    public boolean canProceed() {
        return enabled;
    }
}
