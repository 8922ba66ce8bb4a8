/*
 * Serializes an InterstitialCounter's last show time, show count and skip count. parseJson and
 * toJson cast the model and delegate to static helpers that handle one field at a time. The writer
 * omits any field that is zero, and the reader's optLong and optInt return 0 for a missing key, so
 * zero and absent mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.ad.interstitial.counter.InterstitialCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialConfigInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The model must be an InterstitialCounter, or this cast throws ClassCastException.
        readFields((InterstitialCounter) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((InterstitialCounter) jsonModel, object);
    }

    private static void readFields(InterstitialCounter interstitialCounter, JSONObject jSONObject) {
        if (jSONObject != null) {
            interstitialCounter.lastShowTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 127));
            // Values that are neither numbers nor numeric strings also read as 0.
            interstitialCounter.showCount = jSONObject.optInt(StringDecryptor.decryptString(new byte[0], 119));
            interstitialCounter.skipCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 71));
        }
    }

    private static JSONObject writeFields(InterstitialCounter interstitialCounter, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialCounter.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 111), interstitialCounter.lastShowTime);
        }
        if (interstitialCounter.showCount != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 147), interstitialCounter.showCount);
        }
        // Each count is written whenever it is non-zero, so a negative count is still kept.
        if (interstitialCounter.skipCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 221), interstitialCounter.skipCount);
        }
        return jSONObject;
    }
}
