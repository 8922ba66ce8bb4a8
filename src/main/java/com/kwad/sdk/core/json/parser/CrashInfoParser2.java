/*
 * Maps a CrashInfo to and from a JSONObject, field by field. parseJson and toJson are the
 * JsonParser2 entry points; each casts the model to CrashInfo and passes it to a private static
 * helper, so any other JsonModel type throws ClassCastException. Reading copies two ints and seven
 * strings, turning absent keys into 0 or "" and JSON null into "". Writing skips any int equal to
 * 0 and any string that is null or empty, so a field at its default leaves no key and reads back
 * as that same default.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CrashInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((CrashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((CrashInfo) jsonModel, json);
    }

    /**
     * Returns without touching crashInfo when json is null, so every field keeps whatever value it
     * held before the call.
     */
    private static void fillFromJson(CrashInfo crashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number, which
        // is the same 0 that toJsonObject treats as absent.
        crashInfo.typeCode = json.optInt(StringDecoder.decryptString(new byte[0],117));
        crashInfo.moduleName = json.optString(StringDecoder.decryptString(new byte[0],217));
        // optString returns the text "null" for a JSON null value; this comparison turns that, and
        // a real string "null", into "", the value a missing key gives. Each string field below
        // repeats the check.
        if (JSONObject.NULL.toString().equals(crashInfo.moduleName)) {
            crashInfo.moduleName = "";
        }
        crashInfo.packageName = json.optString(Base64Decryptor.decodeString(new byte[0],158));
        if (JSONObject.NULL.toString().equals(crashInfo.packageName)) {
            crashInfo.packageName = "";
        }
        crashInfo.sdkType = json.optInt(StringDecoder.decryptString(new byte[0],52));
        crashInfo.sdkId = json.optString(StringDecoder.decryptString(new byte[0],77));
        if (JSONObject.NULL.toString().equals(crashInfo.sdkId)) {
            crashInfo.sdkId = "";
        }
        crashInfo.appVersion = json.optString(StringDecoder.decryptString(new byte[0],94));
        if (JSONObject.NULL.toString().equals(crashInfo.appVersion)) {
            crashInfo.appVersion = "";
        }
        crashInfo.version = json.optString(StringDecoder.decryptString(new byte[0],207));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.buildType = json.optString(Base64Decryptor.decodeString(new byte[0],179));
        if (JSONObject.NULL.toString().equals(crashInfo.buildType)) {
            crashInfo.buildType = "";
        }
        crashInfo.extraInfo = json.optString(Base64Decryptor.decodeString(new byte[0],94));
        if (JSONObject.NULL.toString().equals(crashInfo.extraInfo)) {
            crashInfo.extraInfo = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so keys not handled here are kept, and
     * returns that same instance; a new JSONObject is created only for null.
     */
    private static JSONObject toJsonObject(CrashInfo crashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped because fillFromJson reads a missing key back as 0, so leaving it out
        // loses nothing.
        if (crashInfo.typeCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],152), crashInfo.typeCode);
        }
        String moduleName = crashInfo.moduleName;
        if (!(moduleName == null || moduleName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],15), crashInfo.moduleName);
        }
        String packageName = crashInfo.packageName;
        if (!(packageName == null || packageName.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],116), crashInfo.packageName);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],80), crashInfo.sdkType);
        }
        String sdkId = crashInfo.sdkId;
        if (!(sdkId == null || sdkId.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],55), crashInfo.sdkId);
        }
        String appVersion = crashInfo.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],201), crashInfo.appVersion);
        }
        String version = crashInfo.version;
        if (!(version == null || version.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],225), crashInfo.version);
        }
        String buildType = crashInfo.buildType;
        if (!(buildType == null || buildType.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],212), crashInfo.buildType);
        }
        String extraInfo = crashInfo.extraInfo;
        if (!(extraInfo == null || extraInfo.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],246), crashInfo.extraInfo);
        }
        return json;
    }
}
