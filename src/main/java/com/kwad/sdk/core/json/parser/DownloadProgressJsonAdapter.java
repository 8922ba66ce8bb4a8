/*
 * Maps a DownloadProgressInfo's progress, status, byte counts and speed to and from a JSONObject.
 * readFields pulls each number with optDouble, optInt or optLong, and writeFields puts each back
 * only when it is not zero, creating the target object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgressInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadProgressJsonAdapter implements JsonParser2 {
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject json) {
        readFields((DownloadProgressInfo) jsonModel, json);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((DownloadProgressInfo) jsonModel, json);
    }

    private static void readFields(DownloadProgressInfo downloadProgressInfo, JSONObject json) {
        if (json != null) {
            // optDouble returns NaN for a missing key while optInt and optLong return 0, so an
            // absent progressValue or speed reads as NaN, not 0.
            downloadProgressInfo.progressValue = json.optDouble(StringDecoder.decryptString(new byte[]{}, 34));
            downloadProgressInfo.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 218));
            // optLong and optInt also convert numeric strings, so a value of "2048" reads as 2048.
            downloadProgressInfo.totalBytes = json.optLong(StringDecoder.decryptString(new byte[]{}, 211));
            downloadProgressInfo.soFarBytes = json.optLong(StringDecoder.decryptString(new byte[]{}, 229));
            downloadProgressInfo.speed = json.optDouble(StringDecoder.decryptString(new byte[]{}, 205));
        }
    }

    private static JSONObject writeFields(DownloadProgressInfo downloadProgressInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double progressValue = downloadProgressInfo.progressValue;
        // NaN != 0.0 is true, so a NaN progress read from a missing key passes this check and is
        // handed to putValue. A value of 0.0 is left out and reads back as NaN, not 0.
        if (progressValue != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 44), downloadProgressInfo.progressValue);
        }
        int status = downloadProgressInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 108), downloadProgressInfo.status);
        }
        long totalBytes = downloadProgressInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 51), downloadProgressInfo.totalBytes);
        }
        long soFarBytes = downloadProgressInfo.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 187), downloadProgressInfo.soFarBytes);
        }
        double speed = downloadProgressInfo.speed;
        if (speed != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 158), downloadProgressInfo.speed);
        }
        return json;
    }
}
