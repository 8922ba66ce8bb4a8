/*
 * Converts the single forcedWatch flag of a DrawAdInfo between the model and a JSONObject.
 * parseFields reads the flag and toJsonFields writes it, and both are reached through the
 * JsonParser2 methods, which cast the generic model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or does not hold a boolean, so an absent
        // flag reads as not forced.
        drawAdInfo.forcedWatch = jSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 167));
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = drawAdInfo.forcedWatch;
        // Only true is written; false leaves the key out of the output entirely.
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 23), z);
        }
        return jSONObject;
    }
}
