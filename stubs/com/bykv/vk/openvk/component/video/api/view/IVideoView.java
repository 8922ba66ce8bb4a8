// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.view.IVideoView (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.view;

public interface IVideoView extends com.bykv.vk.openvk.component.video.api.controller.VideoController {
}
