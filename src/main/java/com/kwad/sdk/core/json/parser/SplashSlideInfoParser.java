/*
 * Maps the slide-interaction settings of AdMatrixInfo.SplashSlideInfo between the model and JSON:
 * title, subtitle, style, a conversion distance and nested download texts. Both overrides cast the
 * model and delegate to the static helpers. Scalar fields are written only when non-empty or
 * non-zero, which matches what optString and optInt return for a missing key. The nested
 * DownloadTexts model is parsed and written through its own JSON methods.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class SplashSlideInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo splashSlideInfo,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        splashSlideInfo.title = json.optString(Base64Decryptor.decodeString(new byte[]{}, 158));
        // optString can give the text "null" for a JSON null value. This check turns any literal
        // "null" title into an empty string, which buildJson later omits.
        if (org.json.JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }

        splashSlideInfo.subtitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 182));
        if (org.json.JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }

        // style and convertDistance read as 0 when absent or not convertible to a number, and
        // buildJson then omits them.
        splashSlideInfo.style = json.optInt(StringDecoder.decryptString(new byte[]{}, 89));
        splashSlideInfo.convertDistance = json.optInt(StringDecoder.decryptString(new byte[]{}, 195));

        // A fresh DownloadTexts replaces the old one on every parse. It receives null from
        // optJSONObject when the key is missing or not an object.
        splashSlideInfo.downloadTexts = new com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 139)));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo splashSlideInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // Both null and empty strings are skipped, so an empty title set by parseFields is not
        // written back.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 71), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 100), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 241), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 211), splashSlideInfo.convertDistance);
        }

        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, Base64Decryptor.decodeString(new byte[]{}, 46), splashSlideInfo.downloadTexts);

        return json;
    }
}
