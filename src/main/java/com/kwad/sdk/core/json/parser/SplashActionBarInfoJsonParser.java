/*
 * Transfers a splash action bar's title and its nested DownloadTexts model between an
 * AdMatrixInfo.SplashActionBarInfo and a JSONObject. parseJson and toJson cast the model and call
 * the private helpers; the nested part is handled by DownloadTexts' own parseJson on read and by
 * JsonUtils.putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonModelParser {
    private static void readFromJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashActionBarInfo.title = json.optString(Base64Decryptor.decodeString(new byte[]{}, 184));
        // The "null" text that optString gives for a JSON null is blanked to "".
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts replaces the old one on each read. optJSONObject yields null when
        // the key is missing or not an object, and the new instance's own parseJson decides what
        // that means.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 157)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String title = splashActionBarInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 131), splashActionBarInfo.title);
        }
        // The nested model is passed to putJsonModel whether or not it is null, unlike title,
        // which is skipped when null or empty.
        JsonUtils.putJsonModel(result, StringDecoder.decryptString(new byte[]{}, 203), splashActionBarInfo.downloadTexts);
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }
}
