// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.WidgetLifecycle (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno;

public interface WidgetLifecycle {
    void applyFlags(boolean a0, boolean a1);
    java.lang.Object applyTransforms();
    java.lang.Object createChildLayoutParams();
    void drawRipple(android.graphics.Canvas a0, com.bytedance.adsdk.ugeno.layout.RippleState a1);
    boolean getRipple2();
    default boolean getRubIn2() {
        return false;
    }
    default boolean getShine2() {
        return false;
    }
    default boolean getStretch2() {
        return false;
    }
    int[] measure(int a0, int a1);
    void onAction(java.lang.Object a0);
    void onAttach();
    void onBind();
    void onDetach();
    void onDraw(android.graphics.Canvas a0);
    void onLayout(int a0, int a1, int a2, int a3);
    void onLayoutDone();
    void onSizeChanged(int a0, int a1, int a2, int a3);
    void onStateChanged(boolean a0);
    default void refresh() {
    }
    default void setAttribute(java.lang.String a0, java.lang.String a1) {
    }
    default void setNode(java.lang.Object a0) {
    }
    default void setRenderTracker(java.lang.Object a0) {
    }
    default void setVisibility(int a0) {
    }
}
