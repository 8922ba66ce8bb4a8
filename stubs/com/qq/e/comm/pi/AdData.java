// Stand-in for com.qq.e.comm.pi.AdData of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: the
// data bound to an express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
