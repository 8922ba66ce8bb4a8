// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.d.ei (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.d;

public class ei {
    public ei() {
    }
    public org.json.JSONObject b(org.json.JSONObject a0) {
        return null;
    }
    public void be() {
    }
    public void bz() {
    }
    public java.lang.String cy() {
        return null;
    }
    public void dj() {
    }
    public java.lang.Object ei() {
        return null;
    }
    public void ei(org.json.JSONObject a0) {
    }
    public void f() {
    }
    public void fc(org.json.JSONObject a0) {
    }
    public org.json.JSONObject g() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public void i() {
    }
    public void ia() {
    }
    public void if__3() {
    }
    public com.bytedance.sdk.openadsdk.d.vf kk() {
        return null;
    }
    public java.lang.Object m() {
        return null;
    }
    public void m(org.json.JSONObject a0) {
    }
    public org.json.JSONObject n() {
        return null;
    }
    public org.json.JSONObject p() {
        return null;
    }
    public void pa() {
    }
    public java.lang.Object q() {
        return null;
    }
    public java.lang.Object qv() {
        return null;
    }
    public void qv(org.json.JSONObject a0) {
    }
    public org.json.JSONObject s() {
        return null;
    }
    public java.lang.String s(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
    public java.lang.String s(org.json.JSONObject a0) {
        return null;
    }
    public org.json.JSONObject tt() {
        return null;
    }
    public org.json.JSONObject u() {
        return null;
    }
    public java.lang.Object uv() {
        return null;
    }
    public void uv(org.json.JSONObject a0) {
    }
    public org.json.JSONObject v() {
        return null;
    }
    public org.json.JSONObject v(org.json.JSONObject a0) {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.String> vf() {
        return null;
    }
    public void vf(java.lang.String a0, org.json.JSONObject a1) {
    }
    public void vf(org.json.JSONObject a0) {
    }
    public java.lang.Object x() {
        return null;
    }
    public void x(org.json.JSONObject a0) {
    }
    public org.json.JSONObject xg() {
        return null;
    }
    public void yq() {
    }
}
