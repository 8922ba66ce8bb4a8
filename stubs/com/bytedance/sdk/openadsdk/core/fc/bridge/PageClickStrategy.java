// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.PageClickStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

public class PageClickStrategy extends BaseHandler {
    public PageClickStrategy() {
    }
    @java.lang.Override
    public boolean canProceed() {
        return enabled;
    }
}
