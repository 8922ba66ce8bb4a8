/*
 * Reads and writes the title string of a ViewHandler.TitleData, casting the generic model in the
 * interface methods and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.ViewHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TitleParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((ViewHandler.TitleData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ViewHandler.TitleData) model, json);
    }

    private static void parseJson(ViewHandler.TitleData titleData, JSONObject json) {
        // Null input does nothing, so the title keeps its earlier value.
        if (json == null) {
            return;
        }
        // A missing key gives "", and a JSON null gives "null", which the next check clears.
        titleData.title = json.optString(Base64Decryptor.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(titleData.title)) {
            titleData.title = "";
        }
    }

    private static JSONObject toJson(ViewHandler.TitleData titleData, JSONObject json) {
        // A caller's object is filled in place and returned; otherwise a new one is made.
        if (json == null) {
            json = new JSONObject();
        }
        String title = titleData.title;
        // Only non-empty titles are written, so "" and null both read back as "".
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 206), titleData.title);
        }
        return json;
    }
}
