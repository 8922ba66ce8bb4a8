// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.ClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface ClickListener {
    void handle(java.lang.Object a0, com.bytedance.adsdk.ugeno.layout.ClickListener.Target a1, com.bytedance.adsdk.ugeno.layout.ClickListener.Listener a2);
    void handleAction(java.lang.Object a0, java.lang.String a1, com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback a2);
    void onAction(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2);
    void onClick(java.lang.Object a0, com.bytedance.adsdk.ugeno.layout.ClickListener.ClickType a1, com.bytedance.adsdk.ugeno.layout.ClickListener.ClickAction a2);
    void onComponentEvent(java.lang.Object a0, java.lang.String a1, com.bytedance.adsdk.ugeno.event.ComponentListener.ComponentCallback a2);
    void onEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2);
    boolean onTouch(java.lang.Object a0);
    public interface ActionCallback {
        void applyFlags(boolean a0, boolean a1);
        java.lang.Object applyTransforms();
        java.lang.Object createChildLayoutParams();
        boolean getRipple2();
        boolean getRubIn2();
        boolean getShine2();
        boolean getStretch2();
        void refresh();
        void setAttribute(java.lang.String a0, java.lang.String a1);
        void setNode(java.lang.Object a0);
        void setRenderCallback(com.bytedance.adsdk.ugeno.layout.ViewLifecycleListener a0);
        void setRenderTracker(java.lang.Object a0);
        void setResourceHolder(com.bytedance.adsdk.ugeno.core.resource.ResourceHolder a0);
        void setVisibility(int a0);
    }
    public static class Callback {
        public Callback() {
        }
    }
    public static class ClickAction {
        public ClickAction() {
        }
    }
    public static class ClickType {
        public ClickType() {
        }
    }
    public static class EventType {
        public EventType() {
        }
    }
    public static class Listener {
        public Listener() {
        }
    }
    public interface StateCallback {
    }
    public static class Target {
        public Target() {
        }
    }
}
