// Stand-in for the Pangle SDK's com.ss.android.vf.vf.m.s (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.m;

public class s extends com.ss.android.download.api.model.DownloadController {
    public s() {
    }
    public java.lang.Object b() {
        return null;
    }
    public java.lang.String cy() {
        return null;
    }
    public org.json.JSONObject d() {
        return null;
    }
    public java.lang.String ei() {
        return null;
    }
    public int fc() {
        return 0;
    }
    public org.json.JSONObject g() {
        return null;
    }
    public java.lang.String m() {
        return null;
    }
    public boolean n() {
        return false;
    }
    public boolean p() {
        return false;
    }
    public java.lang.String qv() {
        return null;
    }
    public java.lang.String s() {
        return null;
    }
    public java.lang.String v() {
        return null;
    }
    public java.lang.String vf() {
        return null;
    }
    public java.lang.Object vf(int a0) {
        return null;
    }
    public java.lang.Object vf(java.lang.String a0) {
        return null;
    }
    public java.lang.String x() {
        return null;
    }
}
