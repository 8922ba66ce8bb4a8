// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.CSJAdError (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public CSJAdError() {
    }
    public java.lang.Object getCode() {
        return null;
    }
    public java.lang.Object getMsg() {
        return null;
    }
}
