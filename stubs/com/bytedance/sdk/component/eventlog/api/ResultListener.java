// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.ResultListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class ResultListener {
    public ResultListener() {
    }
    public void onReport(java.lang.String a0, java.lang.String a1) {
    }
}
