// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.StateCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class StateCallback extends com.bytedance.sdk.component.image.ImageOptions {
    public StateCallback() {
    }
    public void onStateChanged(int a0, java.lang.Object a1) {
    }
}
