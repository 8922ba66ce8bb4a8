// Stand-in for the Pangle SDK's com.bytedance.sdk.component.monitor.CommonMonitor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.monitor;

public class CommonMonitor {
    public CommonMonitor() {
    }
    public void report(java.lang.String a0, org.json.JSONObject a1, java.io.IOException a2) {
    }
}
