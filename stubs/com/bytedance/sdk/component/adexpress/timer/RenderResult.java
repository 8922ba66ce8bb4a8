// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.RenderResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class RenderResult {
    public RenderResult() {
    }
}
