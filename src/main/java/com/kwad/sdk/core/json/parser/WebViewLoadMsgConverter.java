/*
 * Maps a WebViewLoadMsg to and from JSON: a url, an integer state and three text fields for
 * interval, fail reason and cost time. The public methods cast the model and delegate to static
 * helpers. Reading uses optString and optInt, so absent keys give "" or 0 and JSON null strings
 * become "". Writing omits empty strings and a zero state, so a message with default values
 * serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link WebViewLoadMsg} as JSON; empty strings and a zero state are not written.
 */
public final class WebViewLoadMsgConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFromJson2((WebViewLoadMsg) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((WebViewLoadMsg) model, json);
    }

    private static void readFromJson2(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            // A null object returns early, leaving every field as it was.
            return;
        }
        webViewLoadMsg.url = json.optString(StringDecoder.decryptString(new byte[]{}, 219));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt also accepts a numeric string, so "3" reads as 3; an absent key gives 0, the same
        // value the writer skips.
        webViewLoadMsg.state = json.optInt(StringDecoder.decryptString(new byte[]{}, 240));
        webViewLoadMsg.interval = json.optString(Base64Decryptor.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = json.optString(Base64Decryptor.decodeString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        // The timing values are held as text, and optString turns a JSON number into its string
        // form, so 1500 reads as "1500".
        webViewLoadMsg.costTime = json.optString(StringDecoder.decryptString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject writeToJson2(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            // A new object is created when none is passed, so the caller must keep the return
            // value.
            json = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 198), webViewLoadMsg.url);
        }
        // State 0 is treated as unset and left out; it reads back as 0 through optInt, so the
        // round trip holds.
        if (webViewLoadMsg.state != 0) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 85), webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 199), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 148), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        // A cost time of "" is dropped like the other empty strings, so absent and empty cannot be
        // told apart after a round trip.
        if (costTime != null && !costTime.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 149), webViewLoadMsg.costTime);
        }
        return json;
    }
}
