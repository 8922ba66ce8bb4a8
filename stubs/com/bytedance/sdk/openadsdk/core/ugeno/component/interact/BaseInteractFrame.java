// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractFrame (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

/**
 * Only the constructor's fields and RenderContext.release, which removes a non-null group's child
 * views, do any work. The other methods return null, 0 or false or do nothing, and setContentView
 * keeps nothing.
 */
public class BaseInteractFrame {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractParams params;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractReporter reporter;
    public boolean express;
    // what the frame rendered into: released when rendering fails
    public final RenderContext context = new RenderContext();
    public static class RenderContext {
        public void release(android.view.ViewGroup group) {
            if (group != null) {
                group.removeAllViews();
            }
        }
    }
    public BaseInteractFrame() {
    }
    public BaseInteractFrame(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractParams a1, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractReporter a2) {
        this.adModel = a0;
        this.params = a1;
        this.reporter = a2;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener getCallback() {
        return null;
    }
    public int getRenderType() {
        return 0;
    }
    public boolean handleTouch(int a0, int a1) {
        return false;
    }
    void setContentView(android.view.View a0) {
    }
    android.view.View getContentView() {
        return null;
    }
    void showContentView() {
    }
    com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressView getExpressView() {
        return null;
    }
    com.bytedance.sdk.openadsdk.core.report.ViewRectReporter getClickTracker() {
        return null;
    }
    public void renderWithExtras(android.view.ViewGroup a0, android.view.View a1, android.view.View a2, boolean a3, boolean a4, java.lang.Object a5, java.lang.Object a6) {
    }
}
