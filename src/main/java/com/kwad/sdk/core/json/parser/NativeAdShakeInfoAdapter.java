/*
 * Reads and writes the two fields of AdInfo.NativeAdShakeInfo, an int acceleration and a boolean
 * enable flag. parseJson and toJson only cast and delegate to the static helpers. The read side
 * keeps the model unchanged for a null object and otherwise takes org.json defaults for missing
 * keys. The write side reuses the given object or makes one, then adds only fields that differ
 * from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdShakeInfoAdapter implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo = (AdInfo.NativeAdShakeInfo) jsonModel;
        readFrom(nativeAdShakeInfo, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo = (AdInfo.NativeAdShakeInfo) jsonModel;
        return writeTo(nativeAdShakeInfo, json);
    }

    private static void readFrom(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric acceleration reads as 0, and a missing flag reads as false
        // through optBoolean.
        nativeAdShakeInfo.acceleration = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 212));
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 131));
    }

    private static JSONObject writeTo(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Default values are left out of the output
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 221), nativeAdShakeInfo.acceleration);
        }
        // The flag is stored only when true, so enableShake false produces no key, and readFrom
        // maps that absence back to false.
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 188), nativeAdShakeInfo.enableShake);
        }
        // The returned object is the caller's own instance when one was given, so the fields are
        // added to it in place.
        return json;
    }
}
