/*
 * Converts a WebViewPageInfo, holding an error code, an error message and a nested ViewRect, to
 * and from a JSONObject. The scalar fields use the default-and-skip pattern: a missing key reads
 * as 0 or "", and zero or empty values are not written. The nested rect is delegated to
 * ViewRect.parseJson when reading and to JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jshandler.model.ViewRect;
import com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewPageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any other JsonModel type makes this cast throw ClassCastException.
        readFields((WebViewPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewPageInfo) model, json);
    }

    private static void readFields(WebViewPageInfo webViewPageInfo, JSONObject json) {
        // Without an object the page info, including its current viewRect, stays as it was.
        if (json == null) {
            return;
        }
        // An errorCode of 0 is what a missing key yields, so 0 and absence read the same.
        webViewPageInfo.errorCode = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 169));
        webViewPageInfo.errorMsg = json.optString(Base64Decryptor.decrypt(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(webViewPageInfo.errorMsg)) {
            webViewPageInfo.errorMsg = "";
        }
        // Each parse replaces any earlier rect with a new ViewRect, even when the object has no
        // rect entry.
        webViewPageInfo.viewRect = new ViewRect();
        // optJSONObject returns null when the key is missing or its value is not an object, and
        // that null is what ViewRect.parseJson receives.
        webViewPageInfo.viewRect.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 11)));
    }

    private static JSONObject writeFields(WebViewPageInfo webViewPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An errorCode of 0 is left out, matching the 0 that readFields would give back.
        if (webViewPageInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), webViewPageInfo.errorCode);
        }
        if (webViewPageInfo.errorMsg != null && !webViewPageInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), webViewPageInfo.errorMsg);
        }
        // Unlike the scalar fields, the rect has no local null or default check before it is
        // handed to putModel.
        JsonUtils.putModel(json, Base64Decryptor.decrypt(new byte[]{}, 102), webViewPageInfo.viewRect);
        return json;
    }
}
