/*
 * Maps a ShowFrequency's last show time and show count to and from JSON. parseJson and toJson cast
 * the model and delegate to static helpers. The writer leaves out zero values, and the reader's
 * optLong and optInt return 0 for absent keys, so a zero field round-trips as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.ad.interstitial.frequency.ShowFrequency;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialStyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Any other model type throws ClassCastException at this cast.
        readFields((ShowFrequency) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((ShowFrequency) jsonModel, object);
    }

    private static void readFields(ShowFrequency showFrequency, JSONObject jSONObject) {
        if (jSONObject != null) {
            showFrequency.lastShowTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 161));
            showFrequency.showCount = jSONObject.optInt(StringDecryptor.decryptString(new byte[0], 57));
        }
    }

    private static JSONObject writeFields(ShowFrequency showFrequency, JSONObject jSONObject) {
        // A null target gets a new object; a given one is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (showFrequency.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 189), showFrequency.lastShowTime);
        }
        if (showFrequency.showCount != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 137), showFrequency.showCount);
        }
        return jSONObject;
    }
}
