// Stand-in for com.qq.e.comm.pi.HADI of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: the
// plugin's delegate of HybridAD.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
