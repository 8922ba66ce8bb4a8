// Stand-in for com.qq.e.comm.pi.DFA of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: the
// plugin's delegate of GDTApkManager.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
