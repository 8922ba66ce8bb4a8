// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.StreamHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class StreamHandler extends com.bytedance.sdk.component.dispatch.Task {
    public StreamHandler() {
    }
}
