// Stand-in for the Pangle download library's download-controller model (com.ss.android.s.vf.vf.vf) and its builder: only the members the tree calls.
package com.ss.android.s.vf.vf;

import org.json.JSONObject;

/**
 * The model's methods ignore their arguments and kk returns false. The builder chains without
 * storing anything, and its vf gives a new, empty vf each time.
 */
public class vf extends com.ss.android.vf.vf.m.vf_2 {
    public vf() {
    }
    public void vf(Object a0) {
    }
    public void vf(JSONObject a0) {
    }
    public void vf(com.ss.android.vf.vf.s.ei a0) {
    }
    public void qv(boolean a0) {
    }
    public void m(boolean a0) {
    }
    public boolean kk() {
        return false;
    }

    public static class vf_2 {
        public vf_2() {
        }
        public vf_2 vf(int a0) { return this; }
        public vf_2 s(int a0) { return this; }
        public vf_2 m(int a0) { return this; }
        public vf_2 vf(boolean a0) { return this; }
        public vf_2 s(boolean a0) { return this; }
        public vf_2 qv(boolean a0) { return this; }
        public vf_2 cy(boolean a0) { return this; }
        public vf_2 x(boolean a0) { return this; }
        public vf_2 uv(boolean a0) { return this; }
        public vf_2 ei(boolean a0) { return this; }
        public vf_2 v(boolean a0) { return this; }
        public vf_2 b(boolean a0) { return this; }
        public vf_2 vf(JSONObject a0) { return this; }
        public vf_2 vf(Object a0) { return this; }
        public com.ss.android.s.vf.vf.vf vf() {
            return new com.ss.android.s.vf.vf.vf();
        }
    }
}
