// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class UgenoView {
    public UgenoView() {
    }
    public void close() {
    }
    public void onGuideStart() {
    }
    public void onGuideStop() {
    }
    public void refresh() {
    }
}
