// Stand-in for the Pangle SDK's com.ss.android.vf.vf.m.m (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.m;

public class m {
    public m() {
    }
    public java.lang.Object b() {
        return null;
    }
    public java.lang.Object be() {
        return null;
    }
    public java.lang.Object bj() {
        return null;
    }
    public java.lang.Object bz() {
        return null;
    }
    public java.lang.Object cy() {
        return null;
    }
    public java.lang.Object d() {
        return null;
    }
    public java.lang.Object dj() {
        return null;
    }
    public java.lang.Object ei() {
        return null;
    }
    public java.lang.Object f() {
        return null;
    }
    public java.lang.Object fb() {
        return null;
    }
    public java.lang.Object fc() {
        return null;
    }
    public java.lang.Object g() {
        return null;
    }
    public java.lang.Object hs() {
        return null;
    }
    public java.lang.Object i() {
        return null;
    }
    public java.lang.Object ia() {
        return null;
    }
    public java.lang.Object if__3() {
        return null;
    }
    public java.lang.Object k() {
        return null;
    }
    public java.lang.Object kk() {
        return null;
    }
    public java.lang.Object m() {
        return null;
    }
    public java.lang.Object mh() {
        return null;
    }
    public java.lang.Object mp() {
        return null;
    }
    public java.lang.Object n() {
        return null;
    }
    public java.lang.Object nf() {
        return null;
    }
    public java.lang.Object p() {
        return null;
    }
    public java.lang.Object pa() {
        return null;
    }
    public java.lang.Object q() {
        return null;
    }
    public java.lang.Object qv() {
        return null;
    }
    public java.lang.Object s() {
        return null;
    }
    public java.lang.Object sf() {
        return null;
    }
    public java.lang.Object tt() {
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
    public java.lang.Object vf() {
        return null;
    }
    public java.lang.Object x() {
        return null;
    }
    public java.lang.Object xg() {
        return null;
    }
    public java.lang.Object ym() {
        return null;
    }
    public java.lang.Object yn() {
        return null;
    }
    public java.lang.Object yq() {
        return null;
    }
    public java.lang.Object zg() {
        return null;
    }
}
