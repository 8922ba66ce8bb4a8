package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewDownloadStatusJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel status, JSONObject json) {
        parseStatus((WebViewDownloadHandler.Status) status, json);
    }

    @Override
    public final JSONObject toJson(JsonModel status, JSONObject object) {
        return toStatusJson((WebViewDownloadHandler.Status) status, object);
    }

    private static void parseStatus(WebViewDownloadHandler.Status status, JSONObject json) {
        // A null object leaves the status unchanged.
        if (json == null) {
            return;
        }
        status.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 141));
        status.progress = json.optInt(StringDecoder.decryptString(new byte[]{}, 91));
        // Byte counts are read with optLong, so values beyond the int range keep their full size;
        // a missing key gives 0.
        status.soFarBytes = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 150));
        status.totalBytes = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 43));
        status.extraCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 153));
    }

    private static JSONObject toStatusJson(WebViewDownloadHandler.Status status, JSONObject json) {
        // Writes into the given object, or into a new one if none is given, and returns it.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // A zero value writes no key. For example, a status with progress 0 produces no progress
        // key, and parsing that output sets progress to 0 again.
        if (status.status != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 148), status.status);
        }
        if (status.progress != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 39), status.progress);
        }
        if (status.soFarBytes != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 73), status.soFarBytes);
        }
        if (status.totalBytes != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 175), status.totalBytes);
        }
        if (status.extraCode != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 7), status.extraCode);
        }
        return json2;
    }
}
