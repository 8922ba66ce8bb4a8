// Stand-in for the Pangle download library's app-install check (com.ss.android.vf.vf.x.s): only the members the tree calls.
package com.ss.android.vf.vf.x;

public class s {
    public static boolean vf(com.ss.android.socialbase.downloader.p.vf a0, String a1) {
        return false;
    }
}
