// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.qv.cy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.qv;

public class cy {
    public cy() {
    }
}
