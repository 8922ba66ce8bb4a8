/*
 * Moves the title string of an AdMatrixInfo.StyleInfo between the model and a JSONObject, casting
 * the model and delegating to a static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((AdMatrixInfo.StyleInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((AdMatrixInfo.StyleInfo) jsonmodel, jsonobject);
    }

    private static void readFields(AdMatrixInfo.StyleInfo styleinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A missing key gives "", and a JSON null gives "null", which is reset, so after a read
        // with a non-null object the title is never null.
        styleinfo.title = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(styleinfo.title)) {
            styleinfo.title = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleInfo styleinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // An empty title is left out, so the written object can lack the key entirely.
        if (styleinfo.title != null && !styleinfo.title.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 130), styleinfo.title);
        }
        return jsonobject;
    }
}
