// Stand-in for com.qq.e.ads.hybrid.HybridADListener of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves.
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
