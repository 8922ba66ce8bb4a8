/*
 * Decides from a header map whether a response body should be kept only as raw bytes.
 */
package com.bytedance.sdk.component.network2;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

/**
 * 根据响应头判断响应是否只以原始字节形式回传，而不解码为文本。
 */
public class ResponseHeaderChecker {
    public static boolean shouldKeepBytes(Map<String, String> headers) {
        if (headers == null) return false;
        String headerValue;
        // Two header names are tried in order, and the first non-empty one supplies the value.
        // When both are empty, the value checked is "".
        if (TextUtils.isEmpty(headers.get(StringDecoder.decryptString(new byte[]{}, 128)))) {
            if (TextUtils.isEmpty(headers.get(StringDecoder.decryptString(new byte[]{}, 160)))) {
                headerValue = "";
            } else {
                headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 139));
            }
        } else {
            headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 147));
        }
        // The match is a case-sensitive substring test with contains().
        return headerValue.contains(StringDecoder.decryptString(new byte[]{}, 119));
    }
}
