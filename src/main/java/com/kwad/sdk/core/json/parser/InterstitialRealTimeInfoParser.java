/*
 * Converts an InterstitialRealTimeInfo's render type, monitor index and material URL to and from
 * JSON. The interface methods cast the model and delegate to static helpers. The reader maps a
 * missing or JSON-null URL to the empty string. The writer skips zero numbers and a null or empty
 * URL, so an empty URL and an absent key turn into each other on a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readFields((InterstitialRealTimeInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((InterstitialRealTimeInfo) jsonModel, object);
    }

    private static void readFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Both numbers are read with optLong and default to 0 when missing or not numeric.
            interstitialRealTimeInfo.renderType = jSONObject.optLong(StringDecryptor.decryptString(new byte[0], 44));
            interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 41));
            interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringDecryptor.decryptString(new byte[0], 81));
            // a JSON null comes back from optString as the text "null"
            if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
                // Any stored text equal to "null" also ends up as the empty string, so the writer
                // then leaves it out.
                interstitialRealTimeInfo.materialUrl = "";
            }
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero renderType or monitorIndex produces no key, matching the reader's default of 0.
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 186), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 59), interstitialRealTimeInfo.monitorIndex);
        }
        // The null test comes first so equals is never called on a null URL.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 105), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }
}
