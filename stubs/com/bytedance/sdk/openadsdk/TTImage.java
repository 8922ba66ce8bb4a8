// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTImage (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public TTImage() {
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public boolean isValid() {
        return false;
    }
}
