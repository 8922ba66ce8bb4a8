// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.qv.qv (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.qv;

public class qv {
    public qv() {
    }
    public com.bytedance.sdk.component.fc.qv.cy s() {
        return null;
    }
}
