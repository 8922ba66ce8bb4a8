/*
 * Moves a DayShowRecord's last show time and show count between the model and JSON. The two
 * interface methods cast the model and defer to static helpers. A null input object is ignored on
 * read, while on write a null target is replaced by a new object that is filled and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.ad.interstitial.counter.DayShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readFields((DayShowRecord) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((DayShowRecord) jsonModel, object);
    }

    private static void readFields(DayShowRecord dayShowRecord, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing or non-numeric key gives 0 here, the same value the writer treats as
            // unset.
            dayShowRecord.lastShowTime = jSONObject.optLong(StringDecryptor.decryptString(new byte[0], 78));
            dayShowRecord.showCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 192));
        }
    }

    private static JSONObject writeFields(DayShowRecord dayShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, lastShowTime 0 with showCount 3 produces an object that holds only the
        // count entry.
        if (dayShowRecord.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 150), dayShowRecord.lastShowTime);
        }
        if (dayShowRecord.showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 148), dayShowRecord.showCount);
        }
        return jSONObject;
    }
}
