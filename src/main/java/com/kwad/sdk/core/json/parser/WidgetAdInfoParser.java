/*
 * Converts an AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from JSON: an icon string, five
 * button labels for download and app states, and an integer type. Parsing supplies a fallback
 * string for each label, so a missing label takes that default rather than "". Building treats the
 * fields differently: the icon is written only when non-empty and type only when nonzero, while
 * the five labels are always passed to JsonUtils.putValue. The public methods cast the model and
 * delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The icon follows the empty-string rule, so a missing key or a JSON null becomes "".
        widgetAdInfo.widgetAdIcon = json.optString(Base64Decryptor.decodeString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The second argument to optString is the value used when the key is absent. It is wrapped
        // in a new String instance. Unlike the icon, the five labels get no JSON null check after
        // reading.
        widgetAdInfo.downloadStartLabel = json.optString(StringDecoder.decryptString(new byte[]{}, 207), new String(StringDecoder.decryptString(new byte[]{}, 111)));
        widgetAdInfo.downloadOngoingLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 21), new String(StringDecoder.decryptString(new byte[]{}, 188)));
        widgetAdInfo.downloadResumeLabel = json.optString(StringDecoder.decryptString(new byte[]{}, 222), new String(Base64Decryptor.decodeString(new byte[]{}, 180)));
        widgetAdInfo.installAppLabel = json.optString(StringDecoder.decryptString(new byte[]{}, 90), new String(Base64Decryptor.decodeString(new byte[]{}, 49)));
        widgetAdInfo.openAppLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 202), new String(Base64Decryptor.decodeString(new byte[]{}, 16)));
        // type reads as 0 when the key is missing or not numeric.
        widgetAdInfo.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 95));
    }

    private static JSONObject buildWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String widgetAdIcon = widgetAdInfo.widgetAdIcon;
        if (widgetAdIcon != null && !widgetAdIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 237), widgetAdInfo.widgetAdIcon);
        }
        // The labels are written with no null or empty check here, so each one is handed to
        // JsonUtils.putValue whatever its value.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 122), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 181), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 80), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 208), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 96), widgetAdInfo.openAppLabel);
        int type = widgetAdInfo.type;
        // As with the other integer fields, a type of 0 is left out of the output, and parsing
        // reads it back as 0.
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 62), type);
        }
        return json;
    }
}
