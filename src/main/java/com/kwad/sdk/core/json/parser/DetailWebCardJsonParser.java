/*
 * Converts an AdStyleInfo.PlayDetailInfo.DetailWebCardInfo to and from a JSONObject through the
 * JsonParser2 interface. parseJson copies each field from the object, and any key that is absent
 * resets that field to 0 or "". toJson writes a field back only when it is non-zero or non-empty,
 * into the given object or a new one. Each key string is produced by a decoder call at the point
 * of use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DetailWebCardJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a different JsonModel subtype is passed in.
        parseDetailWebCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toDetailWebCardJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    private static void parseDetailWebCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 for a missing or non-numeric value, so those fields are
        // always overwritten, never left unchanged.
        detailWebCardInfo.style = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 240));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 227));
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 244));
        detailWebCardInfo.cardUrl = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 45));
        // A JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 47));
        // The same rule applies to cardData, so a JSON null is stored as "" and is never written
        // back out as the text "null".
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 174));
        detailWebCardInfo.cardType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 112));
    }

    private static JSONObject toDetailWebCardJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // With a null target a fresh object is built; otherwise the fields are added to the
        // caller's object, replacing any existing values under the same keys.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int style = detailWebCardInfo.style;
        // Zero values are skipped, so a stored 0 and an absent key look the same after a round
        // trip through toJson and parseJson.
        if (style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 102), style);
        }
        long maxTimeOut = detailWebCardInfo.maxTimeOut;
        if (maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 60), maxTimeOut);
        }
        long typeLandscape = detailWebCardInfo.typeLandscape;
        if (typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 33), typeLandscape);
        }
        long typePortrait = detailWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), typePortrait);
        }
        String cardUrl = detailWebCardInfo.cardUrl;
        // Null or empty strings are skipped, so a cardUrl read as a JSON null ends up absent from
        // the output.
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 87), detailWebCardInfo.cardUrl);
        }
        String cardData = detailWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), detailWebCardInfo.cardData);
        }
        long cardShowTime = detailWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 61), cardShowTime);
        }
        int cardType = detailWebCardInfo.cardType;
        if (cardType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 85), cardType);
        }
        // Returns the caller's own instance when one was given, not a copy.
        return jSONObject;
    }
}
