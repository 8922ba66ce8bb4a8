/*
 * Converts a ViewHandler.ViewParams, made of width, height, type and an extra string, to and from
 * a JSONObject. The interface methods cast the model and delegate to static helpers. Reading maps
 * missing ints to 0 and missing or null text to "", and writing omits exactly those values, so a
 * default-valued model gives an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.ViewHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ViewParamsParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((ViewHandler.ViewParams) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ViewHandler.ViewParams) model, json);
    }

    private static void parseJson(ViewHandler.ViewParams viewParams, JSONObject json) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return;
        }
        // Each int read yields 0 when its key is absent or not numeric.
        viewParams.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 159));
        viewParams.height = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 179));
        viewParams.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 208));
        viewParams.extra = json.optString(Base64Decryptor.decodeString(new byte[]{}, 91));
        // optString returns "null" for a JSON null; this turns it, and also a literal "null"
        // string, into "".
        if (JSONObject.NULL.toString().equals(viewParams.extra)) {
            viewParams.extra = "";
        }
    }

    private static JSONObject toJson(ViewHandler.ViewParams viewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int width = viewParams.width;
        // For example, width 320, height 0 and type 1 write two keys and skip height.
        if (width != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 147), width);
        }
        int height = viewParams.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 202), height);
        }
        int type = viewParams.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 254), type);
        }
        String extra = viewParams.extra;
        // Both a null extra and an empty one are left out.
        if (!(extra == null || extra.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 203), viewParams.extra);
        }
        return json;
    }
}
