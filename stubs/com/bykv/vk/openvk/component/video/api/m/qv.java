// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.m.qv (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.m;

public class qv {
    public qv() {
    }
    public java.lang.String cy() {
        return null;
    }
    public java.lang.Object g() {
        return null;
    }
    public java.lang.Object kk() {
        return null;
    }
    public java.lang.Object n() {
        return null;
    }
    public boolean p() {
        return false;
    }
    public java.lang.Object q() {
        return null;
    }
    public java.lang.String s() {
        return null;
    }
    public void v(int a0) {
    }
    public void vf(boolean a0) {
    }
    public void vf(java.lang.Object a0) {
    }
    public java.lang.Object x() {
        return null;
    }
    public com.bykv.vk.openvk.component.video.api.m.m yq() {
        return null;
    }
}
