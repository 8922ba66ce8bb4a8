// Stand-in for the Pangle SDK's com.ss.android.vf.vf.m.s (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.m;

public class s {
    public s() {
    }
    public java.lang.Object b() {
        return null;
    }
    public java.lang.Object cy() {
        return null;
    }
    public java.lang.Object d() {
        return null;
    }
    public java.lang.Object ei() {
        return null;
    }
    public java.lang.Object fc() {
        return null;
    }
    public java.lang.Object g() {
        return null;
    }
    public java.lang.Object m() {
        return null;
    }
    public java.lang.Object n() {
        return null;
    }
    public java.lang.Object p() {
        return null;
    }
    public java.lang.Object qv() {
        return null;
    }
    public java.lang.Object s() {
        return null;
    }
    public java.lang.Object v() {
        return null;
    }
    public java.lang.Object vf() {
        return null;
    }
    public java.lang.Object vf(int a0) {
        return null;
    }
    public java.lang.Object vf(java.lang.String a0) {
        return null;
    }
    public java.lang.Object x() {
        return null;
    }
}
