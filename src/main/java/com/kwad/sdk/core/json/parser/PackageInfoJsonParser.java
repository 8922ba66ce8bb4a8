package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ApkInfo) jsonModel, jSONObject);
    }

    /**
     * With a null object the model keeps its current values. Otherwise every field is reassigned,
     * even when its key is absent, so stale values from an earlier parse do not survive.
     */
    private static void readFields(ApkInfo ApkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ApkInfo.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 11));
        // For a JSON null value optString returns the text "null", and the same happens for a
        // stored string of exactly that text. This check maps both to an empty string. The same
        // pair of lines repeats for each string field below.
        if (JSONObject.NULL.toString().equals(ApkInfo.packageName)) {
            ApkInfo.packageName = "";
        }
        ApkInfo.md5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(ApkInfo.md5)) {
            ApkInfo.md5 = "";
        }
        ApkInfo.filePath = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(ApkInfo.filePath)) {
            ApkInfo.filePath = "";
        }
        ApkInfo.packageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(ApkInfo.packageUrl)) {
            ApkInfo.packageUrl = "";
        }
        ApkInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(ApkInfo.version)) {
            ApkInfo.version = "";
        }
        ApkInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(ApkInfo.appName)) {
            ApkInfo.appName = "";
        }
        // optInt and optBoolean return 0 and false when the key is missing or cannot be converted.
        // Those defaults are the same values writeFields treats as "unset".
        ApkInfo.loadType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 62));
        ApkInfo.packageType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 222));
        ApkInfo.loadsNatively = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 132));
    }

    /**
     * Each string is emitted only when it is non-null and non-empty, each int only when it is
     * non-zero, and the boolean only when it is true. A freshly constructed ApkInfo therefore
     * produces an empty object, or leaves a passed-in object unchanged.
     */
    private static JSONObject writeFields(ApkInfo ApkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (ApkInfo.packageName != null && !ApkInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 106), ApkInfo.packageName);
        }
        if (ApkInfo.md5 != null && !ApkInfo.md5.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 179), ApkInfo.md5);
        }
        if (ApkInfo.filePath != null && !ApkInfo.filePath.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 168), ApkInfo.filePath);
        }
        if (ApkInfo.packageUrl != null && !ApkInfo.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 111), ApkInfo.packageUrl);
        }
        if (ApkInfo.version != null && !ApkInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 116), ApkInfo.version);
        }
        if (ApkInfo.appName != null && !ApkInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 186), ApkInfo.appName);
        }
        if (ApkInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), ApkInfo.loadType);
        }
        if (ApkInfo.packageType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 130), ApkInfo.packageType);
        }
        if (ApkInfo.loadsNatively) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 157), ApkInfo.loadsNatively);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ApkInfo) jsonModel, jSONObject);
    }
}
