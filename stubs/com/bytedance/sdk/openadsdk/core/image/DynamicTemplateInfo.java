// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image;

public class DynamicTemplateInfo {
    public DynamicTemplateInfo() {
    }
    public DynamicTemplateInfo(byte[] data, int sizeFactor) {
    }
    public DynamicTemplateInfo(android.graphics.Bitmap bitmap, int sizeFactor) {
    }
    public boolean isValid() {
        return false;
    }
}
