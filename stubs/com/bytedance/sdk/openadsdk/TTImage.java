// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTImage (the SDK is not in this build): an ad image with no address.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public TTImage() {
    }
    public String getImageUrl() {
        return "";
    }
    public boolean isValid() {
        return false;
    }
}
