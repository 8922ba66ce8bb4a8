// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.web.MultiWebview (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.web;

public class MultiWebview {
    public MultiWebview() {
    }
    public static void setMaxWebViewCount(int a0) {
    }
}
