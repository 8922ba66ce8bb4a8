// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.RenderConfigHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public interface RenderConfigHolder {
    android.view.View getContentView();
    int getType();
    void onActivityDestroyed(android.app.Activity a0);
    void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ViewEventData a2);
    void onViewEventWithIndex(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ViewEventData a2, int a3);
    void render(com.bytedance.sdk.component.adexpress.timer.RenderCallback a0);
    void updateSize(com.bytedance.sdk.component.adexpress.timer.ExpressResult a0);
}
