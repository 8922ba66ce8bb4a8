/*
 * Reads and writes AdInfo.CutRuleInfo, three integer layout values, as JSON for JsonParser2,
 * casting the generic model and forwarding to private helpers. Parsing reads each value with
 * optInt, so a missing or non-numeric value becomes 0; building writes only values other than 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m, JSONObject jSONObject) {
        parseFields((AdInfo.CutRuleInfo) m, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel m, JSONObject jSONObject) {
        return buildJson((AdInfo.CutRuleInfo) m, jSONObject);
    }

    private static void parseFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        // Null input leaves all three fields at their earlier values instead of zeroing them.
        if (jSONObject == null) {
            return;
        }
        cutRuleInfo.picHeight = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 171));
        cutRuleInfo.viewTopMargin = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 216));
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 46));
    }

    private static JSONObject buildJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A value of 0 is left out; optInt returns 0 for a missing key, so reading the output back
        // restores the same 0.
        if (cutRuleInfo.picHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 61), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 124), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 72), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }
}
