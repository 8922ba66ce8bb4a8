// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> create(android.content.Context a0) {
        return null;
    }
}
