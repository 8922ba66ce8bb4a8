// Stand-in for the Pangle SDK's com.ss.android.vf.vf.m.m (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.m;

public class m extends com.ss.android.download.api.model.DownloadModel {
    public m() {
    }
    public java.util.Map<java.lang.String,java.lang.String> b() {
        return null;
    }
    public int be() {
        return 0;
    }
    public com.ss.android.vf.vf.cy.x bj() {
        return null;
    }
    public boolean bz() {
        return false;
    }
    public java.lang.String cy() {
        return null;
    }
    public java.lang.String d() {
        return null;
    }
    public java.util.List<java.lang.String> dj() {
        return null;
    }
    public java.lang.String ei() {
        return null;
    }
    public java.lang.String f() {
        return null;
    }
    public int fb() {
        return 0;
    }
    public boolean fc() {
        return false;
    }
    public boolean g() {
        return false;
    }
    public boolean hs() {
        return false;
    }
    public java.lang.String i() {
        return null;
    }
    public boolean ia() {
        return false;
    }
    public java.lang.String if__3() {
        return null;
    }
    public boolean k() {
        return false;
    }
    public java.lang.Object kk() {
        return null;
    }
    public java.lang.String m() {
        return null;
    }
    public java.lang.String mh() {
        return null;
    }
    public org.json.JSONObject mp() {
        return null;
    }
    public boolean n() {
        return false;
    }
    public boolean nf() {
        return false;
    }
    public boolean p() {
        return false;
    }
    public com.ss.android.vf.vf.cy.s pa() {
        return null;
    }
    public java.lang.String q() {
        return null;
    }
    public long qv() {
        return 0;
    }
    public java.util.List<java.lang.String> s() {
        return null;
    }
    public int sf() {
        return 0;
    }
    public java.lang.Object tt() {
        return null;
    }
    public java.lang.Object u() {
        return null;
    }
    public long uv() {
        return 0;
    }
    public java.lang.String v() {
        return null;
    }
    public java.lang.String vf() {
        return null;
    }
    public long x() {
        return 0;
    }
    public org.json.JSONObject xg() {
        return null;
    }
    public int ym() {
        return 0;
    }
    public boolean yn() {
        return false;
    }
    public java.lang.String yq() {
        return null;
    }
    public boolean zg() {
        return false;
    }
}
