// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.m.qv (the SDK is not in this build): only the members its callers use. It is the obfuscated name of video.api.model.VideoRequest, so it extends it.
package com.bykv.vk.openvk.component.video.api.m;

public class qv extends com.bykv.vk.openvk.component.video.api.model.VideoRequest {
    public qv() {
    }
    public qv(java.lang.String tag, com.bykv.vk.openvk.component.video.api.m.m videoInfo, com.bykv.vk.openvk.component.video.api.m.m previewInfo, int slotType, int maxSeconds) {
    }
    public java.lang.String cy() {
        return null;
    }
    public java.lang.Object g() {
        return null;
    }
    public java.lang.String kk() {
        return null;
    }
    public long n() {
        return 0L;
    }
    public boolean p() {
        return false;
    }
    public java.lang.String q() {
        return null;
    }
    public int s() {
        return 0;
    }
    public void v(int a0) {
    }
    public void vf(boolean a0) {
    }
    public void vf(java.lang.Object a0) {
    }
    public int x() {
        return 0;
    }
    public com.bykv.vk.openvk.component.video.api.m.m yq() {
        return null;
    }
}
