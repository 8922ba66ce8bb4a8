// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.x.m (the video component's log) (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.x;

public class m {
    public m() {
    }
    public static void vf(java.lang.Object... a0) {
    }
}
