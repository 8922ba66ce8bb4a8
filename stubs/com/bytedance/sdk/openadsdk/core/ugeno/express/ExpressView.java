// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

public class ExpressView {
    public ExpressView() {
    }
    public void recycle() {
    }
    public java.lang.Object getRenderResult() {
        return null;
    }
}
