// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.player.VideoController (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class VideoController {
    public VideoController() {
    }
}
