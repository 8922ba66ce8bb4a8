// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.controller.PlayerInfo (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

public class PlayerInfo implements VideoController {
    public PlayerInfo() {
    }
}
