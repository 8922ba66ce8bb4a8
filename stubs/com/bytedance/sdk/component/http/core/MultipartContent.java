// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.MultipartContent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class MultipartContent {
    public static final int FORM_DATA = 1;
    public MultipartContent() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder setType(int a0) {
            return this;
        }
        public Builder addPart(java.lang.String a0, java.lang.String a1, com.bytedance.sdk.component.http.core.BodyContent a2) {
            return this;
        }
        public MultipartContent build() {
            return new MultipartContent();
        }
    }
}
