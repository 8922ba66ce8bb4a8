/*
 * Converts the shake, rotate and slide disable flags of SplashExtraDataImpl between the model and
 * a JSON object. The public overrides cast the model and delegate to static helpers, so a wrong
 * model type fails with ClassCastException. Only true flags are written. optBoolean reads an
 * absent key as false, so a round trip keeps each flag's value while keeping the JSON small.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((SplashExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((SplashExtraDataImpl) model, json);
    }

    private static void parseFields(SplashExtraDataImpl splashExtraDataImplo,
                                    JSONObject json) {
        // With no JSON the flags keep whatever values the object already had.
        if (json == null) return;
        splashExtraDataImplo.disableShake =
                json.optBoolean(StringDecoder.decryptString(new byte[]{}, 246));
        splashExtraDataImplo.disableRotate =
                json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 8));
        splashExtraDataImplo.disableSlide =
                json.optBoolean(StringDecoder.decryptString(new byte[]{}, 251));
    }

    private static JSONObject buildJson(SplashExtraDataImpl extraData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A false flag is omitted. When a non-null json is passed in, the entries are added to the
        // caller's object, and that same object is returned.
        if (extraData.disableShake) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 252), extraData.disableShake);
        }
        if (extraData.disableRotate) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 213), extraData.disableRotate);
        }
        if (extraData.disableSlide) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 44), extraData.disableSlide);
        }
        return json;
    }
}
