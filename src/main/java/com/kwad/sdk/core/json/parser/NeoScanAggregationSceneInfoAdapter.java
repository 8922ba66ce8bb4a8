/*
 * Serializes AdGlobalConfigInfo.NeoScanAggregationSceneInfo, a set of four booleans and two int
 * timings for the scan aggregation scene. parseJson and toJson only cast the model and call the
 * static helpers. Reading uses optBoolean and optInt, so any missing key becomes false or 0, and a
 * null object leaves the model as it was. Writing mirrors that: each boolean is emitted only when
 * true and each int only when nonzero. A model at all defaults therefore becomes an empty
 * JSONObject and reads back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when a different JsonModel reaches this adapter.
        AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = (AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel;
        readFrom(neoScanAggregationSceneInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = (AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel;
        return writeTo(neoScanAggregationSceneInfo, json);
    }

    private static void readFrom(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field is read on its own with an opt getter, so a partial object fills what it has
        // and resets the rest to false or 0.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 198));
        // optInt truncates a fractional number and yields 0 for a non-numeric value, so the
        // count-down time is always an int.
        neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(StringDecoder.decryptString(new byte[]{}, 221));
        neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 24));
        // noActionTime follows the same optInt rules, so a missing key leaves it at 0.
        neoScanAggregationSceneInfo.noActionTime = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 178));
        neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 117));
        neoScanAggregationSceneInfo.mute = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 245));
    }

    private static JSONObject writeTo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written; a false flag is left out and is read back as false.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 119), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // Example: neoCountDownTime 5 with noActionTime 0 writes just the count-down key, and
        // reading gives 5 and 0 again.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 217), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 186), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        // A zero noActionTime is omitted here, and readFrom restores it as 0 from the missing key.
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 209), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 73), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 116), neoScanAggregationSceneInfo.mute);
        }
        // The caller's object is returned with the fields added in place when it was not null.
        return json;
    }
}
