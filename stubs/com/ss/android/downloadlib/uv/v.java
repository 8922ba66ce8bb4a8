// Stand-in for the Pangle download library's installed-app handler (com.ss.android.downloadlib.uv.v): only the members the tree calls.
package com.ss.android.downloadlib.uv;

public class v {
    public static void vf(String a0) {
    }
}
