// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.view.ResizableContainer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.view;

public class ResizableContainer {
    public ResizableContainer() {
    }
}
