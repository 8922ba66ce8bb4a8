// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.web.BizWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.web;

public class BizWebView extends android.widget.FrameLayout {
    public BizWebView(android.content.Context a0) {
        super(a0);
    }
    public void clearView() {
    }
    public void loadUrl(java.lang.String a0) {
    }
}
