// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.log.VideoLogger (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.log;

public class VideoLogger {
    public VideoLogger() {
    }
    public static void openDebug() {
    }
}
