/*
 * Splits a URL into a base and a query map, then rebuilds it with one selected parameter moved to
 * the front. parse returns a ParsedUrl whose params map is null when there is no query part.
 * normalizeUrl copies the map into a LinkedHashMap so that insertion order decides output order.
 * buildUrl joins everything back together, choosing the first separator by whether the base
 * already contains query markers.
 */
package com.bytedance.sdk.openadsdk.utils;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class UrlParser {
    public static String normalizeUrl(String url) {
        ParsedUrl parsedUrl = parse(url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (parsedUrl.params != null) {
            if (parsedUrl.params.containsKey(Base64Decryptor.decodeString(new byte[]{}, 52))) {
                // Inserting this entry before the loop fixes it at the head of the LinkedHashMap,
                // because later puts of an existing key keep its original position; the other
                // entries follow in HashMap iteration order.
                params.put(StringDecoder.decryptString(new byte[]{124}, 221), parsedUrl.params.get(StringDecoder.decryptString(new byte[]{40}, 15)));
                parsedUrl.params.remove(StringDecoder.decryptString(new byte[]{0}, 227));
            }
            for (Map.Entry<String, String> stringStringEntry : parsedUrl.params.entrySet()) {
                params.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }

        return buildUrl(parsedUrl.baseUrl, params);
    }

    public static ParsedUrl parse(String url) {
        ParsedUrl parsedUrl = new ParsedUrl();
        // A null or blank URL leaves both fields null, which makes normalizeUrl return an empty
        // string.
        if (url == null) return parsedUrl;
        url = url.trim();
        if (url.equals("")) return parsedUrl;
        // String.split treats its argument as a regex, and only parts[0] and parts[1] are used, so
        // text after a second separator is dropped.
        String[] parts = url.split(StringDecoder.decryptString(new byte[]{70, 121}, 53));
        parsedUrl.baseUrl = parts[0];
        if (parts.length == 1) {
            return parsedUrl;
        }
        String[] args = parts[1].split(Base64Decryptor.decodeString(new byte[]{}, 176));
        parsedUrl.params = new HashMap<>();
        for (String param : args) {
            String[] keyValue = param.split(Base64Decryptor.decodeString(new byte[]{}, 33));
            // Pieces without a value are skipped, pieces beyond the second are ignored, and a
            // repeated key keeps its last value.
            if (keyValue.length >= 2) {
                parsedUrl.params.put(keyValue[0], keyValue[1]);
            }
        }
        return parsedUrl;
    }

    private static String buildUrl(String baseUrl, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // A null base returns an empty string even when there are parameters.
        if (baseUrl == null) {
            return sb.toString();
        }
        sb.append(baseUrl);
        // hasArgs picks the separator before the first parameter; once one parameter is written,
        // every later one uses the other separator.
        boolean hasArgs = baseUrl.contains(StringDecoder.decryptString(new byte[]{-65}, 60)) || baseUrl.contains(Base64Decryptor.decodeString(new byte[]{}, 199));
        if (params != null && params.size() > 0) {
            for (String s : params.keySet()) {
                if (hasArgs) {
                    sb.append(Base64Decryptor.decodeString(new byte[]{}, 139));
                } else {
                    sb.append(StringDecoder.decryptString(new byte[]{-83}, 217));
                    hasArgs = true;
                }
                sb.append(s);
                sb.append(StringDecoder.decryptString(new byte[]{-83}, 146));
                sb.append(params.get(s));
            }
        }
        return sb.toString();
    }

    /**
     * params stays null when the URL has no query part, so callers must check it before use.
     */
    public static class ParsedUrl {
        public String baseUrl;
        public Map<String, String> params;
    }
}
