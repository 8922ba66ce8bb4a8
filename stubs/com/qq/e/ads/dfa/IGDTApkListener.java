// Stand-in for com.qq.e.ads.dfa.IGDTApkListener of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves.
package com.qq.e.ads.dfa;

import com.qq.e.comm.util.AdError;

public interface IGDTApkListener {
    void onApkLoad(GDTApk apk);

    void onError(AdError error);
}
