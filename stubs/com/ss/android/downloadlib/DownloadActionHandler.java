// Stand-in for the Pangle download library's ad download action handler (DownloadLibManager.cy()): only the members the tree calls; no downloads.
package com.ss.android.downloadlib;

import android.content.Context;

public class DownloadActionHandler {
    public DownloadActionHandler() {
    }
    public void vf(Context a0, String a1, boolean a2, com.ss.android.vf.vf.m.m a3, com.ss.android.vf.vf.m.s a4,
            com.ss.android.vf.vf.m.vf_2 a5, com.ss.android.vf.vf.m.qv a6, int a7, com.ss.android.vf.vf.s.kk a8) {
    }
    public void vf(Context a0, String a1, boolean a2, com.ss.android.vf.vf.m.m a3, com.ss.android.vf.vf.m.s a4,
            com.ss.android.vf.vf.m.vf_2 a5, com.ss.android.vf.vf.m.qv a6, int a7) {
    }
    public boolean vf(Context a0, long a1, String a2, Object a3, int a4) {
        return false;
    }
    public Boolean vf(long a0, int a1) {
        return Boolean.FALSE;
    }
    public boolean vf(long a0) {
        return false;
    }
}
