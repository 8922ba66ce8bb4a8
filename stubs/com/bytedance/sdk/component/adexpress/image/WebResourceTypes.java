// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.WebResourceTypes (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class WebResourceTypes {
    public WebResourceTypes() {
    }
    public static class Type {
        public static final int OTHER = 1;
        public Type() {
        }
        public java.lang.String getType() {
            return null;
        }
    }
}
