// Stand-in for the Pangle download library's download-info model (com.ss.android.s.vf.vf.m) and its builder: only the members the tree calls.
package com.ss.android.s.vf.vf;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every setter on the model and on its builder ignores its argument and returns the same object,
 * so chains compile without storing anything. The builder's no-argument vf returns a fresh, empty
 * m on each call, unaffected by earlier setters. The model extends com.ss.android.vf.vf.m.m so it
 * can go where that type is expected.
 */
public class m extends com.ss.android.vf.vf.m.m {
    public m() {
    }
    public m s(int a0) { return this; }
    public m vf(int a0) { return this; }
    public m m(int a0) { return this; }
    public m vf(long a0) { return this; }
    public m s(long a0) { return this; }
    public m m(long a0) { return this; }
    public m vf(boolean a0) { return this; }
    public m s(boolean a0) { return this; }
    public m m(boolean a0) { return this; }
    public m qv(boolean a0) { return this; }
    public m x(boolean a0) { return this; }
    public m cy(boolean a0) { return this; }
    public m s(String a0) { return this; }
    public m m(String a0) { return this; }
    public m qv(String a0) { return this; }
    public m cy(String a0) { return this; }
    public m b(String a0) { return this; }
    public m d(String a0) { return this; }
    public m ei(String a0) { return this; }
    public m fc(String a0) { return this; }
    public m g(String a0) { return this; }
    public m n(String a0) { return this; }
    public m p(String a0) { return this; }
    public m uv(String a0) { return this; }
    public m v(String a0) { return this; }
    public m vf(List<String> a0) { return this; }
    public m s(List<String> a0) { return this; }
    public m vf(Map<String, String> a0) { return this; }
    public m vf(JSONObject a0) { return this; }
    public m vf(com.ss.android.vf.vf.cy.x a0) { return this; }

    public static class vf {
        public vf() {
        }
        public vf vf(int a0) { return this; }
        public vf s(int a0) { return this; }
        public vf m(int a0) { return this; }
        public vf vf(long a0) { return this; }
        public vf s(long a0) { return this; }
        public vf m(long a0) { return this; }
        public vf qv(long a0) { return this; }
        public vf vf(boolean a0) { return this; }
        public vf s(boolean a0) { return this; }
        public vf m(boolean a0) { return this; }
        public vf qv(boolean a0) { return this; }
        public vf x(boolean a0) { return this; }
        public vf cy(boolean a0) { return this; }
        public vf uv(boolean a0) { return this; }
        public vf ei(boolean a0) { return this; }
        public vf v(boolean a0) { return this; }
        public vf vf(String a0) { return this; }
        public vf s(String a0) { return this; }
        public vf m(String a0) { return this; }
        public vf qv(String a0) { return this; }
        public vf x(String a0) { return this; }
        public vf cy(String a0) { return this; }
        public vf ei(String a0) { return this; }
        public vf b(String a0) { return this; }
        public vf fc(String a0) { return this; }
        public vf n(String a0) { return this; }
        public vf p(String a0) { return this; }
        public vf uv(String a0) { return this; }
        public vf v(String a0) { return this; }
        public vf vf(List<String> a0) { return this; }
        public vf s(List<String> a0) { return this; }
        public vf vf(Map<String, String> a0) { return this; }
        public vf vf(JSONObject a0) { return this; }
        public vf s(JSONObject a0) { return this; }
        public vf vf(com.ss.android.vf.vf.cy.x a0) { return this; }
        public vf vf(com.ss.android.vf.vf.cy.s a0) { return this; }
        public vf vf(com.ss.android.socialbase.downloader.qv.bz a0) { return this; }
        public m vf() {
            return new m();
        }
    }
}
