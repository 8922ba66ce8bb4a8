// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

import com.bytedance.sdk.openadsdk.core.download.action.bridge.ClickStrategy;

public class VideoClickStrategy extends ClickStrategy {
    public VideoClickStrategy() {
    }
    @Override
    public boolean canProceed() {
        return true;
    }
}
