/*
 * Maps the type and index ints of CloseCardJsHandler.JsTypeParams to and from a JSONObject.
 * Reading uses optInt, so absent or non-numeric members become 0. Writing omits either value when
 * it is 0, which means an index of 0 is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.jshandler.CloseCardJsHandler;

import org.json.JSONObject;

public final class JsTypeParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CloseCardJsHandler.JsTypeParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CloseCardJsHandler.JsTypeParams) jsonModel, jSONObject);
    }

    private static void readFields(CloseCardJsHandler.JsTypeParams jsTypeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A numeric string such as "3" is converted to 3, and a fractional number is truncated
        // toward zero.
        jsTypeParams.type = jSONObject.optInt(StringDecoder.decryptString(new byte[]{},147));
        jsTypeParams.index = jSONObject.optInt(StringDecoder.decryptString(new byte[]{},77));
    }

    private static JSONObject writeFields(CloseCardJsHandler.JsTypeParams jsTypeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only 0 is filtered; negative values are non-zero and are written.
        if (jsTypeParams.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},210), jsTypeParams.type);
        }
        if (jsTypeParams.index != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},242), jsTypeParams.index);
        }
        return jSONObject;
    }
}
