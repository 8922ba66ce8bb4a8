/*
 * Serializes StatusInfo.NativeAdStyleControl, which holds two boolean switches for shake and
 * rotate. parseJson reads both with optBoolean, so a missing key or null input leaves false (or,
 * for null input, the earlier values). toJson writes a switch only when it is true, which lets a
 * model with both switches off serialize to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdStyleControlAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when a different JsonModel is passed in.
        StatusInfo.NativeAdStyleControl nativeAdStyleControl = (StatusInfo.NativeAdStyleControl) jsonModel;
        readFrom(nativeAdStyleControl, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        StatusInfo.NativeAdStyleControl nativeAdStyleControl = (StatusInfo.NativeAdStyleControl) jsonModel;
        return writeTo(nativeAdStyleControl, json);
    }

    private static void readFrom(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean treats absent keys as false, so a read never fails on a partial object.
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 142));
        nativeAdStyleControl.enableRotate = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 186));
    }

    private static JSONObject writeTo(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        // When no target is given a new JSONObject is made, so the method never returns null.
        if (json == null) {
            json = new JSONObject();
        }
        // Example: enableShake true and enableRotate false write one key only, and reading that
        // object back gives the same pair.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 193), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 201), nativeAdStyleControl.enableRotate);
        }
        return json;
    }
}
