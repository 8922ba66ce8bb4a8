/*
 * Parses and writes an InterstitialCardInfo, which nests two JSON models and a click flag. Reading
 * builds new AdInteractionInfo and CycleAggregateInfo objects and lets each parse its own
 * sub-object, then reads closeAfterClick with a fallback taken from a parsed string. Unlike the
 * flat parsers beside it, the writer emits all three entries without skipping default values.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, object);
    }

    private static void readFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // New nested instances are created on every parse, even when the key is absent, so
            // earlier nested data is replaced; in that case optJSONObject passes null to the
            // nested parseJson.
            interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decryptString(new byte[0], 243)));
            interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
            interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decryptString(new byte[0], 167)));
            // Boolean(String) is true only for the text "true" in any letter case, so the fallback
            // used for a missing key is true only then and false otherwise.
            interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 65), new Boolean(StringDecryptor.decryptString(new byte[0], 118)).booleanValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 24), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 81), interstitialCardInfo.cycleAggregateInfo);
        // closeAfterClick is written even when it is false.
        JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 107), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }
}
