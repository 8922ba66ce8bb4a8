/*
 * Serializes a JavaBackTraceElement's declaring-class string and three boolean flags to a
 * JSONObject and reads them back. The interface methods cast the JsonModel and call fillFromJson
 * or toJson. Only non-empty strings and true flags are written, and because optBoolean returns
 * false for a missing key, a written object reads back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JavaBackTraceElementParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JavaBackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JavaBackTraceElement) jsonModel, jSONObject);
    }

    private static void fillFromJson(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null arrives from optString as "null" and is replaced by "" in the next step.
        javaBackTraceElement.mDeclaringClass = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any case; other values and
        // missing keys give false.
        javaBackTraceElement.mIsTitle = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 123));
        javaBackTraceElement.mIsCausedBy = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 143));
        javaBackTraceElement.mIsNative = jSONObject.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 25));
    }

    private static JSONObject toJson(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String declaringClass = javaBackTraceElement.mDeclaringClass;
        if (declaringClass != null && !declaringClass.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 169), javaBackTraceElement.mDeclaringClass);
        }
        boolean isTitle = javaBackTraceElement.mIsTitle;
        // False flags are omitted rather than written as false, so the output lists only set
        // flags; with only mIsNative true, just one boolean key is emitted.
        if (isTitle) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), isTitle);
        }
        boolean isCausedBy = javaBackTraceElement.mIsCausedBy;
        if (isCausedBy) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), isCausedBy);
        }
        boolean isNative = javaBackTraceElement.mIsNative;
        if (isNative) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), isNative);
        }
        return jSONObject;
    }
}
