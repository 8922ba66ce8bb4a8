// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.bridge.ClickStrategy: the tree's click-handling
// strategies (a BaseHandler that also takes the download dialog's confirmation); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.bridge;

import com.bytedance.sdk.openadsdk.core.download.action.callback.BridgeCallback;
import com.bytedance.sdk.openadsdk.core.fc.bridge.BaseHandler;

public abstract class ClickStrategy extends BaseHandler implements BridgeCallback {
    public ClickStrategy() {
    }
}
