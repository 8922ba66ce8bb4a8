// Stand-in for com.qq.e.comm.pi.POFactory of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves:
// the plugin's factory of delegates.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    ACTD getActivityDelegate(String name, Activity activity);

    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    DFA getGDTApkDelegate(IGDTApkListener listener);

    SVSD getAPKDownloadServiceDelegate(Service service);
}
