// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.control.IControllerView (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.control;

public interface IControllerView {
}
