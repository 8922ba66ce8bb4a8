/*
 * Maps the three download-text strings of an AdMatrixInfo.DownloadTexts model to and from a
 * JSONObject. The JsonParser2 entry points cast the generic model and delegate to two static
 * helpers. parseFields fills the model's fields from the object, and toJsonFields writes each
 * non-empty field back. Every key comes from a decoder call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException when the model passed in is not a DownloadTexts.
        parseFields((AdMatrixInfo.DownloadTexts) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.DownloadTexts) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jSONObject) {
        // A null object leaves the model untouched, so its fields keep whatever values they held
        // before.
        if (jSONObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jSONObject.optString(StringDecoder.decryptString(new byte[0], 217));
        // optString yields "" for a missing key but the text "null" when the key holds JSON null.
        // This check turns that case into "", so an input with the key set to null stores ""
        // rather than "null".
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 198));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 19));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    private static JSONObject toJsonFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jSONObject) {
        // A null target gets a fresh object; otherwise fields are added into the caller's object,
        // which is also the return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = downloadTexts.adActionDescription;
        // Null and empty strings are skipped, so an empty label produces no key at all.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 186), downloadTexts.adActionDescription);
        }
        String str2 = downloadTexts.installAppLabel;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 145), downloadTexts.installAppLabel);
        }
        String str3 = downloadTexts.openAppLabel;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 25), downloadTexts.openAppLabel);
        }
        return jSONObject;
    }
}
