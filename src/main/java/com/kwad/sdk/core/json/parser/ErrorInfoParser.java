/*
 * Copies an error-style response between a BaseResponse and a JSONObject: parse reads a result
 * type, an error code, an error reason and a status into the model, and build writes them back
 * out. Both entry points cast the generic JsonModel to BaseResponse and hand off to one private
 * static helper each, so the class keeps no state of its own.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.BaseResponse;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ErrorInfoParser
        implements JsonParser2 {

    @Override
    public final void parse(JsonModel target, JSONObject jsonObject) {
        // The cast throws ClassCastException if the caller passes any model other than a
        // BaseResponse.
        parseErrorInfo((BaseResponse) target, jsonObject);
    }

    @Override
    public final JSONObject build(JsonModel target, JSONObject jsonObject) {
        return buildErrorInfoJson((BaseResponse) target, jsonObject);
    }

    private static void parseErrorInfo(BaseResponse errorInfo, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was.
        if (jsonObject == null) {
            return;
        }
        // optString yields "" for a missing key but the text "null" for an explicit JSON null, so
        // the check below turns that text back into "".
        errorInfo.resultType = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(errorInfo.resultType)) {
            errorInfo.resultType = "";
        }
        // A missing key, or a value that can't be read as a number, gives 0 here, so earlier field
        // values are always overwritten.
        errorInfo.errorCode = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 212));
        errorInfo.errorReason = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
            errorInfo.errorReason = "";
        }
        errorInfo.status = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 199));
    }

    private static JSONObject buildErrorInfoJson(BaseResponse errorInfo, JSONObject jsonObject) {
        // With no target object a fresh one is made; otherwise the fields are added to the
        // caller's object, which is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Empty strings and zero numbers are left out: errorCode 0 is omitted, and a later optInt
        // read of the missing key gives 0 again.
        if (errorInfo.resultType != null && !errorInfo.resultType.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 138), errorInfo.resultType);
        }
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 56), errorInfo.errorCode);
        }
        if (errorInfo.errorReason != null && !errorInfo.errorReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 18), errorInfo.errorReason);
        }
        if (errorInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 93), errorInfo.status);
        }
        return jsonObject;
    }
}
