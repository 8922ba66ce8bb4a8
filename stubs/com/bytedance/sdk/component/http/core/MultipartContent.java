// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.MultipartContent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class MultipartContent {
    public static final int FORM_DATA = 1;
    public MultipartContent() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
