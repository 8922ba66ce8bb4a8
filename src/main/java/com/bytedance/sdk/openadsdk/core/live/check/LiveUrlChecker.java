/*
 * Classifies URLs by prefix. isValidFor and isAppScheme test whether the ad's URL with params
 * starts with either of two decoded prefixes. isHandledUrl maps each of two other prefixes to a
 * package name and reports whether that package is installed.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import app.crypto.Base64Decryptor;

public class LiveUrlChecker {
    public static boolean isValidFor(AdModel adContext) {
        // A null ad, null extra info or empty URL all give false.
        return adContext != null && isAppScheme(adContext.getAdVideoInfo());
    }

    public static boolean isAppScheme(AdExtraInfo extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        String url = extraInfo.getUrlWithParams();
        if (!TextUtils.isEmpty(url)) {
            return url.startsWith(StringDecoder.decryptString(new byte[0], 46))
                    || url.startsWith(StringDecoder.decryptString(new byte[0], 66));
        }
        return false;
    }

    /**
     * 按url前缀进行判定
     */
    public static boolean isHandledUrl(String url) {
        if (url == null) {
            return false;
        } else {
            // Prefixes are tested in order and the first match decides. A URL matching the first
            // prefix is judged only by whether the first package is installed, even if it also
            // matches the second. A URL matching neither prefix gives false.
            if (url.startsWith(Base64Decryptor.decodeString(new byte[0], 133))) {
                return AdUtils.isPackageInstalled(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), StringDecoder.decryptString(new byte[0], 39));
            } else if (url.startsWith(Base64Decryptor.decodeString(new byte[0], 121))) {
                return AdUtils.isPackageInstalled(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), Base64Decryptor.decodeString(new byte[0], 132));
            } else {
                return false;
            }
        }
    }
}
