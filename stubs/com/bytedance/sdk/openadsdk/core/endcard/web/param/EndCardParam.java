// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.endcard.web.param.EndCardParam (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.endcard.web.param;

public class EndCardParam {
    public EndCardParam() {
    }
    public void setDelegate(java.lang.Object a0) {
    }
}
