/*
 * Reads and writes the single show-type int of AdMatrixInfo.PreLandingPageTKInfo, casting the
 * generic model in both public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PreLandingPageTKInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parsePreLandingPageTKInfo((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return buildPreLandingPageTKInfoJson((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    private static void parsePreLandingPageTKInfo(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key falls back to a decoded number. new Integer throws NumberFormatException
        // if that text isn't numeric.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(Base64Decryptor.decodeString(new byte[0], 12), new Integer(Base64Decryptor.decodeString(new byte[0], 191)).intValue());
    }

    private static JSONObject buildPreLandingPageTKInfoJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The value is always written, even when 0, so a built object parses back to the stored
        // value. The fallback applies only to JSON that lacks the key; for example, a 0 written
        // here reads back as 0, not as the fallback.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 75), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
