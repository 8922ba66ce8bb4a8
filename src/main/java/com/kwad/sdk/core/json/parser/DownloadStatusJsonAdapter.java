/*
 * Moves a DownloadStatusInfo between its fields and a JSONObject: an int status, five text fields,
 * three long times, and an int reason code and retry count. fromJson and toJson cast the model and
 * delegate to readFields and writeFields, which share no state and can be called in any order.
 * Reading sets every field, using 0 or "" when a key is absent. Writing puts only non-zero numbers
 * and non-empty strings, so defaults are left out and read back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.commercial.event.DownloadStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadStatusJsonAdapter implements JsonParser2 {
    /**
     * A model of any other type makes the cast throw ClassCastException.
     */
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject json) {
        readFields((DownloadStatusInfo) jsonModel, json);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((DownloadStatusInfo) jsonModel, json);
    }

    private static void readFields(DownloadStatusInfo downloadStatusInfo, JSONObject json) {
        // With a null json nothing is changed, so fields keep their previous values rather than
        // being reset.
        if (json != null) {
            downloadStatusInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 47));
            downloadStatusInfo.url = json.optString(StringDecoder.decryptString(new byte[]{}, 158));
            // optString returns a JSON null as the text "null"; this check and each like it below
            // turn it into "", so callers only need to test for empty.
            if (JSONObject.NULL.toString().equals(downloadStatusInfo.url)) {
                downloadStatusInfo.url = "";
            }
            downloadStatusInfo.filePath = json.optString(StringDecoder.decryptString(new byte[]{}, 21));
            if (JSONObject.NULL.toString().equals(downloadStatusInfo.filePath)) {
                downloadStatusInfo.filePath = "";
            }
            downloadStatusInfo.downloadId = json.optString(StringDecoder.decryptString(new byte[]{}, 50));
            if (JSONObject.NULL.toString().equals(downloadStatusInfo.downloadId)) {
                downloadStatusInfo.downloadId = "";
            }
            downloadStatusInfo.packageName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 104));
            if (JSONObject.NULL.toString().equals(downloadStatusInfo.packageName)) {
                downloadStatusInfo.packageName = "";
            }
            downloadStatusInfo.appName = json.optString(StringDecoder.decryptString(new byte[]{}, 85));
            if (JSONObject.NULL.toString().equals(downloadStatusInfo.appName)) {
                downloadStatusInfo.appName = "";
            }
            // The three times are read with optLong, so a missing key gives 0, which writeFields
            // treats as unset and skips.
            downloadStatusInfo.startTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 232));
            downloadStatusInfo.downloadTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 80));
            downloadStatusInfo.finishTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 212));
            // optInt truncates a fractional number, so 3.7 reads as 3.
            downloadStatusInfo.reasonCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 239));
            downloadStatusInfo.retryCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 33));
        }
    }

    private static JSONObject writeFields(DownloadStatusInfo downloadStatusInfo, JSONObject json) {
        // The given object is filled in place and returned; a new one is made only when none is
        // passed.
        if (json == null) {
            json = new JSONObject();
        }
        int status = downloadStatusInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 132), downloadStatusInfo.status);
        }
        // A null or empty string is skipped, so after a round trip a null url reads back as ""
        // rather than null.
        if (downloadStatusInfo.url != null && !downloadStatusInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 220), downloadStatusInfo.url);
        }
        if (downloadStatusInfo.filePath != null && !downloadStatusInfo.filePath.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 17), downloadStatusInfo.filePath);
        }
        if (downloadStatusInfo.downloadId != null && !downloadStatusInfo.downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 216), downloadStatusInfo.downloadId);
        }
        if (downloadStatusInfo.packageName != null && !downloadStatusInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 14), downloadStatusInfo.packageName);
        }
        if (downloadStatusInfo.appName != null && !downloadStatusInfo.appName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 38), downloadStatusInfo.appName);
        }
        // Zero counts as unset: a startTime of 0 is not written, and reading the result with
        // optLong gives 0 again.
        long startTime = downloadStatusInfo.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 156), downloadStatusInfo.startTime);
        }
        long downloadTime = downloadStatusInfo.downloadTime;
        if (downloadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 21), downloadStatusInfo.downloadTime);
        }
        long finishTime = downloadStatusInfo.finishTime;
        if (finishTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 82), downloadStatusInfo.finishTime);
        }
        int reasonCode = downloadStatusInfo.reasonCode;
        if (reasonCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 56), downloadStatusInfo.reasonCode);
        }
        int retryCount = downloadStatusInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 61), downloadStatusInfo.retryCount);
        }
        return json;
    }
}
