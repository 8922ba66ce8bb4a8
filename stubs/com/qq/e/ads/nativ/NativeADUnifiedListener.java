// Stand-in for com.qq.e.ads.nativ.NativeADUnifiedListener of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
