// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ImageTypeUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ImageTypeUtils {
    public ImageTypeUtils() {
    }
    public static int getHeaderSize() {
        return 16; // bytes read to tell the image type
    }
    public static java.lang.String getImageType(byte[] a0) {
        return null;
    }
}
