// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.TTILog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class TTILog {
    public TTILog() {
    }
    public void d(java.lang.String a0, java.lang.String a1) {
    }
    public void e(java.lang.String a0, java.lang.String a1) {
    }
    public void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public void e(java.lang.String a0, java.lang.Throwable a1) {
    }
    public void flush() {
    }
    public void i(java.lang.String a0, java.lang.String a1) {
    }
    public void v(java.lang.String a0, java.lang.String a1) {
    }
    public void w(java.lang.String a0, java.lang.String a1) {
    }
    public void w(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
}
