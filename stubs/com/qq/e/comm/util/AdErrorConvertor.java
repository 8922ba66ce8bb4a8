// Stand-in for com.qq.e.comm.util.AdErrorConvertor of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves: turns an internal error code into an AdError.
package com.qq.e.comm.util;

public class AdErrorConvertor {
    public static AdError formatErrorCode(int errorCode) {
        return new AdError(errorCode, "GDT error " + errorCode);
    }
}
