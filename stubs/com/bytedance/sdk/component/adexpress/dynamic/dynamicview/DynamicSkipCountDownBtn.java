// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicSkipCountDownBtn {
    public DynamicSkipCountDownBtn() {
    }
}
