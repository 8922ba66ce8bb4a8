// Stand-in for the Pangle download library's download-event settings model (com.ss.android.s.vf.vf.s) and its builder: only the members the tree calls.
package com.ss.android.s.vf.vf;

import org.json.JSONObject;

/**
 * The model's setters ignore their arguments. The builder's setters return the same builder, and
 * its vf returns a new, empty s regardless of them.
 */
public class s extends com.ss.android.vf.vf.m.s {
    public s() {
    }
    public void s(String a0) {
    }
    public void m(String a0) {
    }
    public void vf(Object a0) {
    }
    public void vf(JSONObject a0) {
    }
    public void s(JSONObject a0) {
    }

    public static class vf {
        public vf() {
        }
        public vf vf(String a0) { return this; }
        public vf s(String a0) { return this; }
        public vf m(String a0) { return this; }
        public vf qv(String a0) { return this; }
        public vf x(String a0) { return this; }
        public vf cy(String a0) { return this; }
        public vf v(String a0) { return this; }
        public vf uv(String a0) { return this; }
        public vf b(String a0) { return this; }
        public vf vf(boolean a0) { return this; }
        public vf m(boolean a0) { return this; }
        public vf vf(int a0) { return this; }
        public vf vf(JSONObject a0) { return this; }
        public vf s(JSONObject a0) { return this; }
        public vf vf(Object a0) { return this; }
        public com.ss.android.s.vf.vf.s vf() {
            return new com.ss.android.s.vf.vf.s();
        }
    }
}
