/*
 * Converts a DownloadParams model to and from a JSONObject field by field, with every key produced
 * at run time by a decoder call instead of a string literal. The two public methods accept the
 * generic JsonModel and cast it to DownloadParams, then hand off to static helpers that do the
 * work. Reading sets every field even when its key is absent, falling back to the optX defaults,
 * and turns the text "null" into an empty string. Writing leaves out any field that is null,
 * empty, zero or false, so a reader sees those values only through its own defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models and threads as long as each call
 * works on its own model and JSONObject.
 */
public final class DownloadParamsParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of another type is passed in; callers must
        // pair this parser with DownloadParams.
        fromJson((DownloadParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((DownloadParams) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject leaves the model untouched, so fields keep whatever values they already
     * had instead of being reset.
     */
    private static void fromJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            downloadParams.mDownloadid = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 233));
            // optString gives "" for a missing key but the text "null" for an explicit JSON null,
            // so this check maps both cases to "", and it does the same to a real string value of
            // "null".
            if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
                downloadParams.mDownloadid = "";
            }
            downloadParams.mAppName = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
            if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
                downloadParams.mAppName = "";
            }
            downloadParams.mPkgname = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 60));
            if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
                downloadParams.mPkgname = "";
            }
            downloadParams.mVersion = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 6));
            if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
                downloadParams.mVersion = "";
            }
            downloadParams.mVersionCode = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 188));
            if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
                downloadParams.mVersionCode = "";
            }
            // optLong returns 0 when the key is missing or not numeric, and the field is
            // primitive, so no null check is needed.
            downloadParams.mAppSize = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 165));
            downloadParams.mFileMd5 = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 149));
            if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
                downloadParams.mFileMd5 = "";
            }
            downloadParams.mFileUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 234));
            if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
                downloadParams.mFileUrl = "";
            }
            downloadParams.mAppIcon = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 215));
            if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
                downloadParams.mAppIcon = "";
            }
            downloadParams.mShortDesc = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 160));
            if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
                downloadParams.mShortDesc = "";
            }
            // optInt falls back to 0, and a numeric string such as "12" is coerced to 12 rather
            // than rejected.
            downloadParams.mTaskId = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 241));
            downloadParams.filePath = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 208));
            if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
                downloadParams.filePath = "";
            }
            // optBoolean is false when the key is missing; the strings "true" and "false" are
            // accepted as well as JSON booleans.
            downloadParams.requestInstallPermission = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 250));
            downloadParams.downloadEnablePause = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 137));
            downloadParams.downloadPlace = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 52));
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same object, so keys
     * already present and not written here stay as they were.
     */
    private static JSONObject toJson(DownloadParams downloadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty or null id is omitted, which reads back as "" through the optString default, so
        // these fields still round-trip to the same value.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 103), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 124), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 142), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 217), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 34), downloadParams.mVersionCode);
        }
        // Zero is left out; on a later read optLong defaults to 0 again, so numeric fields keep
        // their value across a round trip.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 123), downloadParams.mAppSize);
        }
        if (!(downloadParams.mFileMd5 == null || downloadParams.mFileMd5.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 58), downloadParams.mFileMd5);
        }
        if (!(downloadParams.mFileUrl == null || downloadParams.mFileUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 127), downloadParams.mFileUrl);
        }
        if (!(downloadParams.mAppIcon == null || downloadParams.mAppIcon.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 245), downloadParams.mAppIcon);
        }
        if (!(downloadParams.mShortDesc == null || downloadParams.mShortDesc.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 22), downloadParams.mShortDesc);
        }
        // With mTaskId 0 no key is written, and fromJson reads it back as 0 through the optInt
        // default.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 72), downloadParams.mTaskId);
        }
        if (!(downloadParams.filePath == null || downloadParams.filePath.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 170), downloadParams.filePath);
        }
        // Only true is written; false is omitted and reads back as false through the optBoolean
        // default.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 241), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 242), downloadParams.downloadEnablePause);
        }
        // downloadPlace follows the same zero-omitted rule as mTaskId.
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 134), downloadParams.downloadPlace);
        }
        return jsonObject;
    }
}
