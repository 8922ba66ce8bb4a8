// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ResourceUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public ResourceUtils() {
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String getString(android.content.Context a0, java.lang.String a1) {
        return null;
    }
}
