// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.settings.VideoConfig (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.settings;

public class VideoConfig {
    public VideoConfig() {
    }
    public static void apply(org.json.JSONObject a0) {
    }
}
