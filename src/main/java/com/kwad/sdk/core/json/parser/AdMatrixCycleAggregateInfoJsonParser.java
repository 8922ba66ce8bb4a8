/*
 * Converts an AdMatrixInfo.CycleAggregateInfo to and from JSON through its three icon URL string
 * fields. The public JsonParser2 methods cast the generic JsonModel and pass it to private static
 * typed versions. fromJson fills the model in place. toJson writes only non-empty fields into a
 * given or new JSONObject, so an all-empty model serializes to an empty object. Each key is
 * produced at runtime by a decoder call, not written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdMatrixCycleAggregateInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing any JsonModel of another type makes this cast throw ClassCastException.
        fromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns at once and leaves every field as it was. A missing key gives "" from
     * optString, so after a non-null call all three fields are non-null.
     */
    private static void fromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optString yields the text "null" for JSON null values; store those as empty strings
        cycleAggregateInfo.cutIconUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    /**
     * Null and "" are treated alike and the key is left out, so reading the output back gives ""
     * for each skipped field. When the caller passes an object, values are added to it and that
     * same object is returned.
     */
    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 45), cycleAggregateInfo.cutIconUrl);
        }

        if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 234), cycleAggregateInfo.refreshIconUrl);
        }

        if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 146), cycleAggregateInfo.convertIconUrl);
        }

        return jsonObject;
    }
}
