/*
 * Serialises the height of a tachikoma ViewSizeInfo to and from JSON through the JsonParser2 pair,
 * which cast the model and delegate to static helpers. A missing height reads as 0 and a zero
 * height is not written, so zero stands for unset both ways.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewSizeInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseViewSizeInfo((com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildViewSizeInfo((com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo) jsonModel, jsonObject);
    }

    /**
     * Returns early on null input, leaving the current height.
     */
    private static void parseViewSizeInfo(com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo viewSizeInfo,
                                          JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt accepts numeric strings and fractional values; 48.6 would be stored as 48.
        viewSizeInfo.height = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 84));
    }

    /**
     * Writes into the caller's object when given one, otherwise into a new object, and returns it.
     */
    private static JSONObject buildViewSizeInfo(com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo viewSizeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (viewSizeInfo.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 89), viewSizeInfo.height);
        }

        return jsonObject;
    }
}
