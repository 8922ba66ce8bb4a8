// Stand-in for the Pangle SDK's com.bytedance.sdk.component.service.ErrorReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.service;

public class ErrorReporter {
    public ErrorReporter() {
    }
    public void report(java.lang.String a0, org.json.JSONObject a1, java.lang.Throwable a2) {
    }
}
