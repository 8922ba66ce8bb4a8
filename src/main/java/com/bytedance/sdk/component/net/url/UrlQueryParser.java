/*
 * Turns the query part of a URL into a flat JSONObject that maps parameter names to values, by
 * matching a regular expression over the text after the first '?'.
 */
package com.bytedance.sdk.component.net.url;

import com.strings.codec.runtime.StringDecoder;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlQueryParser {

    public static JSONObject parseQuery(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            // The whole string is URL-decoded first, so an escaped character such as %3F becomes
            // '?' before the search below.
            String str2 = URLDecoder.decode(str, StringDecoder.decryptString(new byte[]{}, 95));
            int indexOf = str2.indexOf('?');
            if (indexOf == -1) {
                return jSONObject;
            }
            Matcher matcher = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 146)).matcher(str2.substring(indexOf + 1));
            while (matcher.find()) {
                // Group 1 is the key and group 2 the value. A repeated key keeps its last value,
                // because put replaces the earlier one.
                jSONObject.put(matcher.group(1), matcher.group(2));
            }
        } catch (Throwable ignored) {
        }
        // On any failure, the pairs added before it are returned.
        return jSONObject;
    }
}
