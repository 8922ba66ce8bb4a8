// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.WebResourceTypes (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class WebResourceTypes {
    public WebResourceTypes() {
    }
    // the kind of a web resource a page asks for
    public enum Type {
        OTHER;

        public java.lang.String getType() {
            return null;
        }
    }
}
