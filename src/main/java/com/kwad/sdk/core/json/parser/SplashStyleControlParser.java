/*
 * Converts the shake, rotate and slide disable flags of StatusInfo.SplashStyleControl between the
 * model and a JSON object. The overrides cast the generic model and pass it to the static helpers,
 * so another model type throws ClassCastException. Flags are written only when true. optBoolean
 * reads a missing or non-boolean key as false, so false flags need no entry.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class SplashStyleControlParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl,
                                    org.json.JSONObject json) {
        // A null object returns early, keeping the flags already set on the model.
        if (json == null) {
            return;
        }

        splashStyleControl.disableShake = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 113));
        splashStyleControl.disableRotate = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 69));
        splashStyleControl.disableSlide = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 58));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // When the caller passes its own json, the flags are added to it and the same instance is
        // returned, so its existing entries stay in place.
        if (splashStyleControl.disableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 29), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 201), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 152), splashStyleControl.disableSlide);
        }

        return json;
    }
}
