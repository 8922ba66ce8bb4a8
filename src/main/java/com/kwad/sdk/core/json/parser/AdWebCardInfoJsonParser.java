/*
 * Maps an AdWebCardInfo model to and from JSON. parseJson copies seven fields out of a JSONObject,
 * and toJson writes back only the ones that differ from their defaults. Every key comes from a
 * decoder call at the point of use. No state is kept between calls, so one instance can serve any
 * number of models.
 */
package com.kwad.sdk.core.json.parser;

public final class AdWebCardInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // The cast fails with ClassCastException for any other JsonModel type.
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo =
                (com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // With a null object the model keeps its old values. Otherwise each field is overwritten,
        // and a missing key gives 0 for the numbers and an empty string for the two texts.
        if (jSONObject2 != null) {
            adWebCardInfo.typeLandscape = jSONObject2.optLong(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 125));
            adWebCardInfo.typePortrait = jSONObject2.optLong(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 88));
            adWebCardInfo.cardUrl = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 62));
            // optString yields the text "null" for JSON null values
            if (org.json.JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
                adWebCardInfo.cardUrl = "";
            }
            adWebCardInfo.cardData = jSONObject2.optString(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 35));
            if (org.json.JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
                adWebCardInfo.cardData = "";
            }
            // optInt and optLong coerce numeric strings and truncate fractions, so a value sent as
            // "5" or as 5.7 reads as 5.
            adWebCardInfo.cardShowPlayCount = jSONObject2.optInt(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 45));
            adWebCardInfo.cardShowTime = jSONObject2.optLong(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 188));
            adWebCardInfo.cardDelayTime = jSONObject2.optLong(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 165));
        }
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo =
                (com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // The caller's object is filled in place and returned; only a null argument leads to a new
        // object.
        if (jSONObject2 == null) {
            jSONObject2 = new org.json.JSONObject();
        }
        // Zero numbers are left out, the same value parsing gives for a missing key.
        if (adWebCardInfo.typeLandscape != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 13), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 203), adWebCardInfo.typePortrait);
        }
        // Both strings are written only when non-null and non-empty, so the empty string that
        // parsing stores for a missing or null value is never emitted.
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 185), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 218), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 76), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 18), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 223), adWebCardInfo.cardDelayTime);
        }
        return jSONObject2;
    }
}
