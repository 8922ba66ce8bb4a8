/*
 * Maps AdInfo.NativeAdInfo to and from JSON, where the only field is a nested shake-info model.
 * Reading builds that model and lets its own parseJson fill it, and writing hands it to
 * JsonUtils.putModel under its key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdInfoAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.NativeAdInfo nativeAdInfo = (AdInfo.NativeAdInfo) jsonModel;
        readFrom(nativeAdInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.NativeAdInfo nativeAdInfo = (AdInfo.NativeAdInfo) jsonModel;
        return writeTo(nativeAdInfo, json);
    }

    private static void readFrom(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new shake-info object replaces any earlier one on every read, even when the nested key
        // is absent; optJSONObject then yields null and that null is passed on to parseJson.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 49)));
    }

    private static JSONObject writeTo(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // shakeInfo is passed as it stands, so it is null here if this model was never read from
        // JSON.
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 182), nativeAdInfo.shakeInfo);
        return json;
    }
}
