// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.tools.LogAdapter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
    public static com.bytedance.sdk.component.LogWriter logWriter;
    public LogAdapter() {
    }
    public static void setLogCallback(java.lang.Object a0, boolean a1) {
    }
}
