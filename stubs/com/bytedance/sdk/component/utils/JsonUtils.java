// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.JsonUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Every method returns null, so nothing here encodes, decodes, encrypts or transforms JSON or
 * strings.
 */
public class JsonUtils {
    public JsonUtils() {
    }
    public static java.lang.String decode(java.lang.Object a0) {
        return null;
    }
    public static java.lang.String decode(java.lang.String a0) {
        return null;
    }
    public static java.lang.String decodeContent(java.lang.String a0) {
        return null;
    }
    public static java.lang.String decrypt(java.lang.String a0) {
        return null;
    }
    public static java.lang.String encode(java.lang.String a0) {
        return null;
    }
    public static java.lang.String encrypt(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object format(java.lang.Object a0) {
        return null;
    }
    public static java.lang.String format(java.lang.String a0) {
        return null;
    }
    public static org.json.JSONObject toEncodedJson(java.lang.String a0) {
        return null;
    }
    public static org.json.JSONObject transform(org.json.JSONObject a0) {
        return null;
    }
    public static java.lang.Object wrap(org.json.JSONObject a0) {
        return null;
    }
}
