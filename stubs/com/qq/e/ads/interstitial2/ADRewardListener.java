// Stand-in for com.qq.e.ads.interstitial2.ADRewardListener of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> info);
}
