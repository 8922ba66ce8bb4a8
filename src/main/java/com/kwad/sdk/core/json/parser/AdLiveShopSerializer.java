/*
 * Serializes the live shop item info nested in WebCardRegisterLiveShopListener to and from JSON.
 * parseJson and toJson cast to AdLiveItemShopInfo and delegate. The reader takes one int status
 * and three strings, turning the text form of JSON null into empty. The writer adds only a
 * non-zero status and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public final class AdLiveShopSerializer implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        readFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return writeFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) object, jSONObject);
    }

    /**
     * No-op when the JSON object is null; the model keeps its previous values.
     */
    private static void readFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo object, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        object.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 204));
        object.title = jSONObject.optString(StringCipher.decode(new byte[]{}, 213));
        // Guards against optString's text form of JSON null; the url and price fields below repeat
        // this step.
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.price = jSONObject.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(object.price)) {
            object.price = "";
        }
    }

    /**
     * Reuses the caller's JSONObject when given, creates one only for null, and returns whichever
     * was filled.
     */
    private static JSONObject writeFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo object, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out of the output.
        if (object.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 140), object.status);
        }
        if (object.title != null && !object.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), object.title);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 253), object.url);
        }
        // price is kept as text and written only when non-empty; it is never parsed as a number.
        if (object.price != null && !object.price.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 165), object.price);
        }
        return jSONObject;
    }
}
