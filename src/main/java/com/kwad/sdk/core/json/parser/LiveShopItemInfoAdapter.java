/*
 * Converts a TKAdLiveShopItemInfo between JSON and four string fields, and the price is kept as
 * text rather than as a number. parseJson reads each field with optString and turns the literal
 * "null" into an empty string. toJson writes only fields that are neither null nor empty, so an
 * empty field and a missing key round-trip to the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class LiveShopItemInfoAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TKAdLiveShopItemInfo obj = (TKAdLiveShopItemInfo) model;
        // Returning on null leaves all four fields untouched.
        if (json == null) {
            return;
        }
        obj.itemId = json.optString(StringDecoder.decryptString(new byte[]{}, 180));
        // This check is needed because optString renders a JSON null as "null"; a missing key
        // already gives the empty string.
        if (JSONObject.NULL.toString().equals(obj.itemId)) {
            obj.itemId = "";
        }
        obj.imageUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(obj.imageUrl)) {
            obj.imageUrl = "";
        }
        obj.title = json.optString(Base64Decryptor.decodeString(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(obj.title)) {
            obj.title = "";
        }
        obj.price = json.optString(StringDecoder.decryptString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(obj.price)) {
            obj.price = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TKAdLiveShopItemInfo obj = (TKAdLiveShopItemInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Example: an itemId of "" is skipped, so parsing the output later yields "" again from
        // optString's default.
        if (obj.itemId != null && !obj.itemId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 54), obj.itemId);
        }
        if (obj.imageUrl != null && !obj.imageUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 139), obj.imageUrl);
        }
        if (obj.title != null && !obj.title.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 69), obj.title);
        }
        if (obj.price != null && !obj.price.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 2), obj.price);
        }
        return json;
    }
}
