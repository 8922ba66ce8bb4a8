// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.v (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class v {
    public java.lang.Object b_2;
    public java.lang.Object be;
    public java.lang.Object cy;
    public java.lang.Object g;
    public java.lang.Object hs;
    public java.lang.Object if__2;
    public java.lang.Object mp_2;
    public java.lang.Object s;
    public java.lang.Object tt_2;
    public java.lang.Object uv;
    public java.lang.Object x_2;
    public v() {
    }
    public v(java.lang.String a0) {
    }
    public void run() {
    }
}
