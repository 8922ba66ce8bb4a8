/*
 * Moves a video position's four double fields and five int fields between the model and a
 * JSONObject. The interface methods cast the generic model to
 * WebCardVideoPositionHandler.VideoPosition and delegate to private static overloads. Reading
 * overwrites all nine fields whenever JSON is given. Writing emits only non-zero fields, so for
 * the ints a zero value and a missing key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    private static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, so each of the four
        // double fields reads as NaN when its key is absent.
        videoPosition.leftMarginRation = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 190));
        videoPosition.topMarginRation = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 155));
        videoPosition.widthRation = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 11));
        videoPosition.heightWidthRation = json.optDouble(StringDecoder.decryptString(new byte[]{}, 66));
        // Integer fields fall back to 0 when absent; optInt also truncates a double value and
        // parses numeric strings, so 12.9 becomes 12.
        videoPosition.leftMargin = json.optInt(StringDecoder.decryptString(new byte[]{}, 40));
        videoPosition.topMargin = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 147));
        videoPosition.width = json.optInt(StringDecoder.decryptString(new byte[]{}, 235));
        videoPosition.height = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 50));
        videoPosition.borderRadius = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 20));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        // Passing null makes the method build and return a new object; otherwise the caller's
        // object is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // The check compares against exactly 0.0. A NaN left by readFields counts as non-zero and
        // reaches putValue, while -0.0 equals 0.0 and is skipped.
        if (videoPosition.leftMarginRation != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 149), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 62), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 41), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 1), videoPosition.heightWidthRation);
        }
        // From here on a zero int is treated as unset and left out of the output.
        if (videoPosition.leftMargin != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 75), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 228), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 84), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 60), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 8), videoPosition.borderRadius);
        }
        return json;
    }
}
