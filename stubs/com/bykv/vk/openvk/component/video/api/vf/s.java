// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.vf.s (the video cache's directories) (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.vf;

public interface s {
    void cy();
    java.lang.String m();
    java.lang.String qv();
    java.lang.String s();
    long s(com.bykv.vk.openvk.component.video.api.m.qv a0);
    java.lang.String vf();
    boolean vf(com.bykv.vk.openvk.component.video.api.m.qv a0);
    void vf(java.lang.String a0);
}
