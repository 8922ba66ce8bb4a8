/*
 * Converts the extra options of a native ad (shake and rotate switches plus two live-display
 * integers) between the model and JSON. Reading fills all four fields with optBoolean and optInt,
 * defaulting to false and 0. Writing adds a key only for a true flag or a non-zero number. With
 * both flags off and both integers 0, toJson adds no keys, and parsing the result restores the
 * same state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NativeAdExtraDataImpl) model, json);
    }

    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 6));
        nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 178));
        // optInt also accepts numeric strings, so a value sent as "2" is stored as 2.
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 233));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decryptString(new byte[]{}, 248));
    }

    /**
     * The caller's object is reused when given, so keys written here may sit beside keys already
     * in it.
     */
    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enableShake = nativeAdExtraDataImpl.enableShake;
        if (enableShake) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 143), enableShake);
        }
        boolean enableRotate = nativeAdExtraDataImpl.enableRotate;
        if (enableRotate) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 149), enableRotate);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        if (showLiveStatus != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 17), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 79), showLiveStyle);
        }
        return json;
    }
}
