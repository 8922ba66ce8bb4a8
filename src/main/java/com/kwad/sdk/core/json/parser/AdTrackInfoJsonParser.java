/*
 * Reads and writes an AdInfo.AdTrackInfo, made of a numeric type and a list of URL strings, using
 * JSON keys decoded at run time. Parsing a non-null object starts a new list and copies the
 * array's elements into it in order. Writing leaves out a zero type but puts the list on every
 * call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * {@link com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo}
 */
public final class AdTrackInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException unless the model is an AdInfo.AdTrackInfo.
        fillTrackInfo((AdInfo.AdTrackInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTrackJson((AdInfo.AdTrackInfo) model, json);
    }

    private static void fillTrackInfo(final AdInfo.AdTrackInfo info, final JSONObject json) {
        if (json == null) {
            return;
        }
        info.type = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                249));
        // The new list replaces the old one, so a missing or non-array value leaves urls empty
        // rather than holding stale entries.
        info.urls = new ArrayList<>();
        JSONArray urlsArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{},
                236));
        if (urlsArray != null) {
            for (int i = 0; i < urlsArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null (JSONObject.NULL)
                // throws ClassCastException and leaves the list partly filled. For example,
                // ["a","b"] yields a two-element list ["a","b"].
                String url = (String) urlsArray.opt(i);
                info.urls.add(url);
            }
        }
    }

    private static JSONObject buildTrackJson(final AdInfo.AdTrackInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero type is left out, since optInt returns 0 for a missing key.
        if (info.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    252), info.type);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                202), info.urls);
        return json;
    }
}
