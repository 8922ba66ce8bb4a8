/*
 * Maps a MethodCallInfo to and from JSON: a method name, two booleans, an ad count and two further
 * strings. Parsing reads every field with opt getters, so missing keys give "", false or 0, and
 * JSON nulls in string fields become "". Building writes a field only when it differs from those
 * defaults, so default-valued fields produce no key. The public methods cast the model and call
 * the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.page.MethodCallInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MethodCallInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMethodCallInfo((MethodCallInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMethodCallInfoJson((MethodCallInfo) jsonModel, json);
    }

    private static void parseMethodCallInfo(MethodCallInfo methodCallInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        methodCallInfo.methodName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 64));
        // optString renders JSON null as "null", and this check resets it to "". A literal "null"
        // string is reset as well.
        if (JSONObject.NULL.toString().equals(methodCallInfo.methodName)) {
            methodCallInfo.methodName = "";
        }
        // A missing or non-boolean value reads as false.
        methodCallInfo.enabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 240));
        // A missing adNum reads as 0, the same value the builder skips.
        methodCallInfo.adNum = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 67));
        methodCallInfo.checked = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 191));
        methodCallInfo.extra = json.optString(StringDecoder.decryptString(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(methodCallInfo.extra)) {
            methodCallInfo.extra = "";
        }
        methodCallInfo.adSource = json.optString(Base64Decryptor.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(methodCallInfo.adSource)) {
            methodCallInfo.adSource = "";
        }
    }

    private static JSONObject buildMethodCallInfoJson(MethodCallInfo methodCallInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String methodName = methodCallInfo.methodName;
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 204), methodCallInfo.methodName);
        }
        boolean enabled = methodCallInfo.enabled;
        // Only true is written. False is the default and is left out, so reading the output back
        // still yields false.
        if (enabled) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 81), enabled);
        }
        int adNum = methodCallInfo.adNum;
        // For example, adNum 3 is written and adNum 0 is not.
        if (adNum != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 204), adNum);
        }
        boolean checked = methodCallInfo.checked;
        if (checked) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 132), checked);
        }
        String extra = methodCallInfo.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 19), methodCallInfo.extra);
        }
        String adSource = methodCallInfo.adSource;
        // As with the other string fields, null and "" are both skipped for adSource.
        if (adSource != null && !adSource.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 14), methodCallInfo.adSource);
        }
        return json;
    }
}
