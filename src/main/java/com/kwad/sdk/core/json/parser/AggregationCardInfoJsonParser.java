/*
 * Moves the three AggregationCardInfo fields, change time, daily maximum and interval time,
 * between the model and a JSONObject, using keys from decoder calls. Unlike the other two fields,
 * intervalTime has a non-trivial parse default and is always written.
 */
package com.kwad.sdk.core.json.parser;

public final class AggregationCardInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo =
                (com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 != null) {
            aggregationCardInfo.changeTime = jSONObject2.optInt(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 155));
            aggregationCardInfo.maxTimesPerDay = jSONObject2.optInt(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 28));
            // The fallback is built on every call by running decoded text through the Long
            // constructor, even when the key is present. Text that is not a decimal long throws
            // NumberFormatException, and the first two fields are already set when that happens.
            aggregationCardInfo.intervalTime = jSONObject2.optLong(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 255), new java.lang.Long(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 5)).longValue());
        }
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo =
                (com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new org.json.JSONObject();
        }
        // changeTime and maxTimesPerDay are skipped when zero, the value optInt gives a missing
        // key.
        if (aggregationCardInfo.changeTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 27), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 36), aggregationCardInfo.maxTimesPerDay);
        }
        // This field is written even when zero because its parse fallback is the decoded default
        // rather than 0. Writing it lets a later read get the stored value, zero included, instead
        // of that default.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                .StringDecoder.decryptString(new byte[]{}, 190), aggregationCardInfo.intervalTime);
        return jSONObject2;
    }
}
