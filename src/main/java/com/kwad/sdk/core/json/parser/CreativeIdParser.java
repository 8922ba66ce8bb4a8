/*
 * Converts the single long creativeId of a CreativeHandler.CreativeInfo to and from a JSONObject,
 * with readFromJson and writeToJson casting the model and delegating to static helpers. Unlike the
 * integer parsers here, the id is always written, even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((CreativeHandler.CreativeInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((CreativeHandler.CreativeInfo) model, json);
    }

    private static void parseJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is missing or not numeric, the default comes from parsing a decoded string
        // with the Long constructor. That constructor throws NumberFormatException if the string
        // is not a valid long, and the parse runs on every call.
        creativeInfo.creativeId = json.optLong(StringDecoder.decryptString(new byte[]{}, 69), new Long(StringDecoder.decryptString(new byte[]{}, 84)).longValue());
    }

    private static JSONObject toJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no zero check here, so the key is present in every output.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 149), creativeInfo.creativeId);
        return json;
    }
}
