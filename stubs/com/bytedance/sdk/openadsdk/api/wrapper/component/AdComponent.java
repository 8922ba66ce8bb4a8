// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.wrapper.component.AdComponent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.wrapper.component;

public class AdComponent {
    public AdComponent() {
    }
    public void process(int a0, java.util.Map a1) {
    }
}
