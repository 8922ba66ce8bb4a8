/*
 * Copies the insert-screen settings of an AdInfo.AdInsertScreenInfo between the model's fields and
 * a JSONObject, in both directions. parseJson and toJson cast the generic JsonModel and pass it to
 * private static helpers that do the field-by-field work. Each JSON key comes from a StringDecoder
 * or Base64Decryptor call at run time rather than a literal. Reading assigns every field and uses
 * opt* defaults for missing keys, while writing skips most fields whose value is zero, false or
 * empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdInsertScreenInfo} fields from and to JSON.
 */
public final class InsertScreenInfoJsonParser implements JsonParser2 {
    /**
     * The caller must pass an AdInsertScreenInfo; any other JsonModel fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    /**
     * Returns the object passed in with the fields added, or a new object when null is passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInsertScreenJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // With a null object nothing is assigned, so the model keeps whatever values it already
        // held.
        if (jSONObject != null) {
            adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 99));
            // Unlike the other numeric fields, the daily show count and the interval fall back to
            // a number parsed from a decoded string, not 0, when their key is absent.
            adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 6), new Integer(StringDecoder.decryptString(new byte[0], 60)).intValue());
            adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 230));
            adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 237), new Integer(Base64Decryptor.decodeString(new byte[0], 184)).intValue());
            adInsertScreenInfo.autoCloseTime = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 236));
            adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 53));
            adInsertScreenInfo.retainWindowText = jSONObject.optString(StringDecoder.decryptString(new byte[0], 236));
            // optString can return the text form of JSONObject.NULL for a JSON null value. That
            // text, or the same literal string in the input, is replaced with empty, so callers
            // never get it as window text.
            if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
                adInsertScreenInfo.retainWindowText = "";
            }
            adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 30));
            adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 149));
        }
    }

    private static JSONObject toInsertScreenJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // A null target is allowed; a fresh JSONObject is created and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // False is not written, so a switched-off setting leaves its key absent from the output.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 0), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when zero, unlike the fields around it. This field and
        // cycleAggregateInterval are the two that parseInsertScreenInfo reads with a non-zero
        // fallback.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 121), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 120), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 156), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 239), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 118), adInsertScreenInfo.retainWindowStyle);
        }
        // Both null and empty text are left out of the output.
        String str = adInsertScreenInfo.retainWindowText;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 44), adInsertScreenInfo.retainWindowText);
        }
        // Zero counts are skipped, matching the 0 that optInt returns for a missing key.
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 232), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 21), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }
}
