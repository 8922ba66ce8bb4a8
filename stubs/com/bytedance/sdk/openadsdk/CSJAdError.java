// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.CSJAdError (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private int code;
    private String msg = "";

    public CSJAdError() {
    }
    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
    public int getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }
}
