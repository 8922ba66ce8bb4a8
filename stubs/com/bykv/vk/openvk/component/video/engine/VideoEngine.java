// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.engine.VideoEngine (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.engine;

public class VideoEngine {
    public VideoEngine() {
    }
    public static void init() {
    }
}
