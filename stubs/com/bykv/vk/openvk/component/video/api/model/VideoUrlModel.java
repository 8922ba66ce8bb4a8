// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoUrlModel (the SDK is not in this build): only the members its callers use. The same video model as VideoModel: it extends it and adds nothing.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel extends com.bykv.vk.openvk.component.video.api.model.VideoModel {
    public VideoUrlModel() {
    }
}
