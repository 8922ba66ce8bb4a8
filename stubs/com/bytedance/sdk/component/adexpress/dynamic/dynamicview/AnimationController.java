// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface AnimationController {
    void cancel();
}
