/*
 * Converts a CallerBlocklist.BlockConfig.BlockedMethod, a pair of className and methodName
 * strings, to and from a JSONObject. Both public methods cast to that nested type and delegate to
 * static helpers, so passing another model type throws ClassCastException. A read turns each
 * missing or null string into "". A write includes a field only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((com.kwad.sdk.context.CallerBlocklist.BlockConfig.BlockedMethod) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((com.kwad.sdk.context.CallerBlocklist.BlockConfig.BlockedMethod) jsonmodel, jsonobject);
    }

    private static void readFields(com.kwad.sdk.context.CallerBlocklist.BlockConfig.BlockedMethod method, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // The key string comes from a decoding call made on every read, not from a cached
        // constant.
        method.className = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(method.className)) {
            method.className = "";
        }
        method.methodName = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(method.methodName)) {
            method.methodName = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.context.CallerBlocklist.BlockConfig.BlockedMethod method, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The two fields are checked independently, so a method with only a methodName produces an
        // object that holds just that one key.
        if (method.className != null && !method.className.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 90), method.className);
        }
        if (method.methodName != null && !method.methodName.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 24), method.methodName);
        }
        return jsonobject;
    }
}
