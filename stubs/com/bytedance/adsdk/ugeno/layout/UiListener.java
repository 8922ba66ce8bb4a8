// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.UiListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface UiListener {
    java.lang.Object meta = null;
    java.lang.Object scene = null;
    java.lang.Object source = null;
    java.lang.Object templateLoader = null;
    void onClick(java.lang.Object a0, com.bytedance.adsdk.ugeno.layout.ClickListener.EventType a1, com.bytedance.adsdk.ugeno.layout.ClickListener.Callback a2);
    void onEvent(java.lang.Object a0, java.lang.String a1, com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback a2);
    void onTouch(java.lang.Object a0, android.view.MotionEvent a1);
}
