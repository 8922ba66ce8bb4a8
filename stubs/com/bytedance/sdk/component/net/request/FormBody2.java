// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.FormBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class FormBody2 {
    public FormBody2() {
    }
    public static class Builder {
        public Builder() {
        }
        public void add(java.lang.String a0, java.lang.String a1) {
        }
        public com.bytedance.sdk.component.net.request.RequestBody2 build() {
            return null;
        }
    }
}
