// Stand-in for the Pangle SDK's com.bytedance.pangle.callback.StatusListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.callback;

public class StatusListener {
    public StatusListener() {
    }
    public void onEvent(java.lang.String a0, org.json.JSONObject a1, org.json.JSONObject a2, org.json.JSONObject a3) {
    }
}
