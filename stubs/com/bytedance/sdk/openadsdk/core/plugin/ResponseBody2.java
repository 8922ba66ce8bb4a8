// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public interface ResponseBody2 {
    java.lang.String getCacheName();
    java.lang.String getCount(java.lang.String a0);
    void recordEvent(java.lang.String a0, java.lang.String a1);
}
