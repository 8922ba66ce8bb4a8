// Stand-in for com.qq.e.ads.dfa.GDTApk of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: an
// app that the SDK offers to install.
package com.qq.e.ads.dfa;

public class GDTApk {
}
