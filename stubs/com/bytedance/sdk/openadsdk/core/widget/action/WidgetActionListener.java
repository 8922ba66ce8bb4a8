// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.widget.action.WidgetActionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.action;

public class WidgetActionListener {
    public WidgetActionListener() {
    }
    public void close() {
    }
    public void hide(java.lang.Object a0) {
    }
    public void pause(java.lang.Object a0) {
    }
    public void resume(java.lang.Object a0) {
    }
    public void show(java.lang.Object a0) {
    }
}
