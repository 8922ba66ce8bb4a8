/*
 * Decides whether a media type string equals one of two decoded target values. isEnabledType
 * additionally requires AdFeatureFlags.isEnabled().
 */
package com.bytedance.sdk.component.adexpress.image;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.strings.codec.runtime.StringDecoder;

public class MediaTypeUtils {
    public static boolean isEnabledType(String type) {
        return AdFeatureFlags.isEnabled() && isTargetType(type);
    }

    public static boolean isTargetType(String type) {
        return TextUtils.equals(type, StringDecoder.decryptString(new byte[]{}, 136))
                || TextUtils.equals(type, StringDecoder.decryptString(new byte[]{}, 181));
    }
}
