// Stand-in for com.qq.e.ads.hybrid.HybridADSetting of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
