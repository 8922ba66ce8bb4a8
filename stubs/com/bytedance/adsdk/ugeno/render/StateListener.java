// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.StateListener (the SDK is not in this build):
// what a widget tells about its attach, detach and checked state. Only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public interface StateListener {
    default void attach() {
    }
    default void changeState(boolean checked) {
    }
    default void detach() {
    }
}
