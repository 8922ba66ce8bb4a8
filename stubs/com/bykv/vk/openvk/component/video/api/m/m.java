// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.m.m (the SDK is not in this build): only the members its callers use. It is the obfuscated name of video.api.model.VideoModel, so it extends it.
package com.bykv.vk.openvk.component.video.api.m;

/**
 * Every getter here gives a fixed null, zero, false or 0.0, and every setter and the string
 * constructor ignore their argument, so anything stored through this type reads back empty, and
 * toJson gives null rather than a JSON object.
 */
public class m extends com.bykv.vk.openvk.component.video.api.model.VideoModel {
    public m() {
    }
    public m(java.lang.String a0) {
    }
    public int[] b() {
        return null;
    }
    public boolean be() {
        return false;
    }
    public java.lang.String cy() {
        return null;
    }
    public java.lang.String cy(int a0) {
        return null;
    }
    public java.lang.String cy(java.lang.String a0) {
        return null;
    }
    public java.lang.String d() {
        return null;
    }
    public java.lang.Object ei() {
        return null;
    }
    public java.lang.String fc() {
        return null;
    }
    public java.lang.Object kk() {
        return null;
    }
    public int m() {
        return 0;
    }
    public void m(int a0) {
    }
    public void m(java.lang.String a0) {
    }
    public java.lang.String n() {
        return null;
    }
    public java.lang.String p() {
        return null;
    }
    public java.lang.Object q() {
        return null;
    }
    public void qv(int a0) {
    }
    public void qv(java.lang.String a0) {
    }
    public int s() {
        return 0;
    }
    public void s(double a0) {
    }
    public java.lang.String s(int a0) {
        return null;
    }
    public void s(java.lang.String a0) {
    }
    public java.lang.Object setPreloadState(int a0) {
        return null;
    }
    public org.json.JSONObject toJson() {
        return null;
    }
    public java.lang.Object u() {
        return null;
    }
    public java.lang.Object uv() {
        return null;
    }
    public java.lang.Object v() {
        return null;
    }
    public int vf() {
        return 0;
    }
    public void vf(double a0) {
    }
    public void vf(float a0) {
    }
    public void vf(int a0) {
    }
    public void vf(java.lang.String a0) {
    }
    public void vf(long a0) {
    }
    public double x() {
        return 0.0;
    }
    public void x(int a0) {
    }
    public int xg() {
        return 0;
    }
    public java.lang.String cy(java.lang.Object a0) {
        return null;
    }
    public void vf(java.lang.Object a0) {
    }
    public void qv(java.lang.Object a0) {
    }
    public void s(java.lang.Object a0) {
    }
}
