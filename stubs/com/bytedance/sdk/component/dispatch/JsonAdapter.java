// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.JsonAdapter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class JsonAdapter {
    public JsonAdapter() {
    }
    public <T> T fromJson(java.lang.String a0, java.lang.reflect.Type a1) {
        return null;
    }
    public java.lang.String toJson(java.lang.Object a0) {
        return null;
    }
}
