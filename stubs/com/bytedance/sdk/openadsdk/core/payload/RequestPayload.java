// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.payload.RequestPayload (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.payload;

public class RequestPayload {
    public RequestPayload() {
    }
    public void setBytes(byte[] a0) {
    }
    public void setHeaders(java.util.HashMap<java.lang.String,java.lang.String> a0) {
    }
    public void setJson(org.json.JSONObject a0) {
    }
    public void setOriginalLength(int a0) {
    }
}
