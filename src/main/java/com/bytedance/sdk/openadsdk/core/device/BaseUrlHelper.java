/*
 * Builds a request URL by appending the route to the base URL from the SDK settings, or to a
 * decoded fixed prefix when that base URL is null or empty.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public class BaseUrlHelper {

    public static String buildUrl(String route) {
        String baseUrl = SdkContext.getSettings().getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return StringDecoder.decryptString(new byte[]{}, 90)
                    .concat(String.valueOf(route));
        }
        return StringBuilderHelper.concat(baseUrl, route).toString();
    }
}
