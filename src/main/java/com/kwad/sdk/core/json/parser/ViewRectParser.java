/*
 * Translates a webview ViewRect, with double x and y and int width and height, to and from JSON.
 * The interface methods cast the model to ViewRect and call static helpers, so a model of another
 * type fails with ClassCastException. Writing drops any coordinate or size equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ViewRectParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseViewRect((com.kwad.sdk.core.webview.jshandler.model.ViewRect) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildViewRect((com.kwad.sdk.core.webview.jshandler.model.ViewRect) jsonModel, jsonObject);
    }

    /**
     * Null input leaves all four fields as they were.
     */
    private static void parseViewRect(com.kwad.sdk.core.webview.jshandler.model.ViewRect viewRect, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optDouble without a fallback yields NaN, not 0, for a missing or non-numeric key, so an
        // absent x or y does not read back as zero.
        viewRect.x = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{-88}, 74));
        viewRect.y = jsonObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 15));
        // Width and height go through optInt, which truncates fractional values, so 120.8 becomes
        // 120, while a missing key becomes 0.
        viewRect.width = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 226));
        viewRect.height = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 218));
    }

    /**
     * Returns the given object, or a new one if null, after adding only the nonzero fields.
     */
    private static JSONObject buildViewRect(com.kwad.sdk.core.webview.jshandler.model.ViewRect viewRect, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A coordinate of exactly 0.0 is left out; -0.0 compares equal to 0.0 and is left out too.
        if (viewRect.x != 0.0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 12), viewRect.x);
        }
        if (viewRect.y != 0.0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 191), viewRect.y);
        }
        if (viewRect.width != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 252), viewRect.width);
        }
        if (viewRect.height != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 137), viewRect.height);
        }

        return jsonObject;
    }
}
