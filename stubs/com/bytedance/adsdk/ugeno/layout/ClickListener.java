// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.ClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface ClickListener {
    default void handle(com.bytedance.adsdk.ugeno.layout.ConfigNode a0, com.bytedance.adsdk.ugeno.layout.ClickListener.Target a1, com.bytedance.adsdk.ugeno.layout.ClickListener.Listener a2) { }
    default void handleAction(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1, com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback a2) { }
    default void onAction(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    default void onClick(com.bytedance.adsdk.ugeno.layout.ConfigNode a0, com.bytedance.adsdk.ugeno.layout.ClickListener.ClickType a1, com.bytedance.adsdk.ugeno.layout.ClickListener.ClickAction a2) { }
    default void onComponentEvent(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1, com.bytedance.adsdk.ugeno.event.ComponentListener.ComponentCallback a2) { }
    default void onEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    default boolean onTouch(java.lang.Object a0) { return false; }
    default void onClick(com.bytedance.adsdk.ugeno.layout.ConfigNode a0, com.bytedance.adsdk.ugeno.layout.ClickListener.EventType a1, com.bytedance.adsdk.ugeno.layout.ClickListener.Callback a2) { }
    default void onEvent(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1, com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback a2) { }
    // what a widget does on an action node
    public interface ActionCallback extends Listener {
        void onAction(com.bytedance.adsdk.ugeno.layout.ConfigNode node);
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
    public interface Listener {
    }
    // a widget's checked state
    public interface StateCallback extends Target {
        void onStateChanged(boolean isChecked);
    }
    public interface Target {
    }
}
