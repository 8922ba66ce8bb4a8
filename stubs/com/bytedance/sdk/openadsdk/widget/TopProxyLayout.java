// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.widget.TopProxyLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.widget;

public class TopProxyLayout {
    public TopProxyLayout() {
    }
    public java.lang.Object getContext() {
        return null;
    }
    public boolean getLayoutParams() {
        return false;
    }
    public android.view.ViewParent getParent() {
        return null;
    }
}
