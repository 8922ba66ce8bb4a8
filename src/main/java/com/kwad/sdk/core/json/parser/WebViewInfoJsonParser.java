package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel info, JSONObject json) {
        parseInfo((WebViewDownloadHandler.Info) info, json);
    }

    @Override
    public final JSONObject toJson(JsonModel info, JSONObject object) {
        return toInfoJson((WebViewDownloadHandler.Info) info, object);
    }

    private static void parseInfo(WebViewDownloadHandler.Info info, JSONObject json) {
        // A null object keeps the current url and packageName.
        if (json == null) {
            return;
        }
        info.url = json.optString(StringDecoder.decryptString(new byte[]{}, 56));
        // A missing key already yields an empty string from optString. This check also maps a
        // value that reads as the text null, as a JSON null can, to empty.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.packageName = json.optString(StringDecoder.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
    }

    private static JSONObject toInfoJson(WebViewDownloadHandler.Info info, JSONObject json) {
        // Fills the caller's object if one is passed and returns it, so keys already present there
        // are kept.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // A null url and an empty one are both left out, so either reads back as an empty string.
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 119), info.url);
        }
        if (info.packageName != null && !info.packageName.equals("")) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 163), info.packageName);
        }
        return json2;
    }
}
