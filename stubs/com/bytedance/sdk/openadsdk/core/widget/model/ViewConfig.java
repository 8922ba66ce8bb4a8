// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.widget.model.ViewConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.model;

public class ViewConfig {
    public java.lang.Object height;
    public java.lang.Object width;
    public java.lang.Object x;
    public java.lang.Object y;
    public ViewConfig() {
    }
}
