/*
 * Moves the single timeout value of AdMatrixInfo.SplashPlayCardTKInfo between the model and JSON.
 * parseJson and toJson cast the generic model and call the private helpers. The value is always
 * written, even when zero. On read, a missing key falls back to a default parsed from decoded
 * text.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * 开屏玩一玩配置解析类
 */
public final class SplashPlayCardInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo tkInfo,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        // new Integer(String) parses the decoded fallback text and throws NumberFormatException if
        // it is not a decimal integer. A null json returns before this point, so tkTimeout keeps
        // its value.
        tkInfo.tkTimeout = json.optInt(StringDecoder.decryptString(new byte[]{}, 84),
                new Integer(Base64Decryptor.decodeString(new byte[]{}, 40)));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo tkInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 222), tkInfo.tkTimeout);

        return json;
    }
}
