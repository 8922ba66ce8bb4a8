// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.web.BizWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.web;

public class BizWebView {
    public BizWebView() {
    }
    public void clearView() {
    }
    public void loadUrl(java.lang.String a0) {
    }
}
