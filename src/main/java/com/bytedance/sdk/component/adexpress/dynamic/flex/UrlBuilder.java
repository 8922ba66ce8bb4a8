/*
 * Turns a path into a full URL by putting a fixed prefix in front. Unless the path already holds a
 * fixed marker, it also adds a fixed ending through StringBuilderHelper, and null or empty paths
 * come back unchanged.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public class UrlBuilder {
    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String prefix = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 69)).toString();
        // indexOf > 0 means a marker at position 0 still counts as absent, so that path gets the
        // ending added.
        if (path.indexOf(StringDecoder.decryptString(new byte[]{}, 60)) > 0) {
            return new StringBuilder(prefix).append(path).toString();
        }
        return StringBuilderHelper.buildString(new byte[]{}, 21, new StringBuilder(prefix).append(path));
    }
}
