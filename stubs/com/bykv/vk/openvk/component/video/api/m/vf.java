// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.m.vf (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.m;

public class vf {
    public vf() {
    }
    public java.lang.String cy() {
        return null;
    }
    public int getPlayedSeconds() {
        return 0;
    }
    public java.lang.Object m() {
        return null;
    }
    public java.lang.Object qv() {
        return null;
    }
    public java.lang.String s() {
        return null;
    }
    public void s(double a0) {
    }
    public void s(int a0) {
    }
    public void s(java.lang.String a0) {
    }
    public void s(long a0) {
    }
    public int uv() {
        return 0;
    }
    public java.lang.Object vf() {
        return null;
    }
    public void vf(double a0) {
    }
    public void vf(int a0) {
    }
    public void vf(java.lang.String a0) {
    }
    public void vf(long a0) {
    }
    public int x() {
        return 0;
    }
}
