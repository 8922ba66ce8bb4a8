// Stand-in for the Pangle SDK's com.bytedance.sdk.component.bridge.registry.BridgeRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.bridge.registry;

public class BridgeRegistry {
    public BridgeRegistry() {
    }
    public static com.bytedance.sdk.component.bridge.registry.BridgeRegistry getInstance() {
        return null;
    }
    public void register(java.lang.String a0, java.lang.Object a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.ActionHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.BackHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.CardHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.CloseHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.DataHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.DetachHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.DismissHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.LoadHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.PageHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.ResultHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.ShowHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.SizeHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.StateHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.StatusHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.TouchHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.endcard.web.handler.UrlHandler a1) {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.util.ClickHandler a1) {
    }
}
