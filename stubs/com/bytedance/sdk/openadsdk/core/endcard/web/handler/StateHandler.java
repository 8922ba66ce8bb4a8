// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.endcard.web.handler.StateHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.endcard.web.handler;

public class StateHandler {
    public StateHandler() {
    }
}
