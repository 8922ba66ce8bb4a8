/*
 * Maps a splash end-card settings model to and from JSON: a daily count, a display time in seconds
 * and two flags. Both interface methods cast the model and hand it to the private helpers. Unlike
 * the parsers that drop zero values, buildJson writes all four fields every time. When a key is
 * missing, parseFields uses a fallback built from decoded text.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class SplashEndCardInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo info,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }


        // The fallback is built with new Integer(String), which parses the decoded text and throws
        // NumberFormatException if it is not a decimal integer; the boxed value is then unboxed
        // for optInt.
        info.endCardCountDaily = json.optInt(StringDecoder.decryptString(new byte[]{}, 15),
                new Integer(StringDecoder.decryptString(new byte[]{}, 59)));
        info.endCardShowSecond = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 232),
                new Integer(StringDecoder.decryptString(new byte[]{}, 6)));
        // new Boolean(String) is true only when the decoded text equals "true" ignoring case, so
        // any other text gives a false fallback.
        info.endCardFullScreenClick = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 99),
                new Boolean(StringDecoder.decryptString(new byte[]{}, 59)));
        info.endCardShowCountDown = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 168),
                new Boolean(Base64Decryptor.decodeString(new byte[]{}, 86)));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo info, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 61), info.endCardCountDaily);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 171), info.endCardShowSecond);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 42), info.endCardFullScreenClick);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 48), info.endCardShowCountDown);

        return json;
    }
}
