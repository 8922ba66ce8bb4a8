/*
 * Maps the status code and six text fields of a SmallAppInfo (URLs, package name, icon,
 * description) to and from a JSONObject. parseJson and toJson cast the generic model to
 * SmallAppInfo and delegate to the private helpers, which share one pattern: reading overwrites
 * every field and turns JSON null into an empty string, while writing only adds keys for
 * non-default values. A read on a null object changes nothing, and a write on a null object starts
 * from a fresh JSONObject that is then returned.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SmallAppInfoJsonParser implements JsonModelParser {
    /**
     * When the object is present, status becomes 0 if its key is absent, and each string becomes
     * "" if its key is absent, so no field is left null after this method runs.
     */
    private static void readFromJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        smallAppInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 133));
        smallAppInfo.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 155));
        // A JSON null comes back from optString as the text "null"; the same check after each of
        // the six reads maps it to "" so callers can test for emptiness alone.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.packageName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(smallAppInfo.packageName)) {
            smallAppInfo.packageName = "";
        }
        smallAppInfo.appIcon = json.optString(StringDecoder.decryptString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appIcon)) {
            smallAppInfo.appIcon = "";
        }
        smallAppInfo.desc = json.optString(Base64Decryptor.decodeString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(smallAppInfo.desc)) {
            smallAppInfo.desc = "";
        }
        smallAppInfo.openUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(smallAppInfo.openUrl)) {
            smallAppInfo.openUrl = "";
        }
        smallAppInfo.downloadUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(smallAppInfo.downloadUrl)) {
            smallAppInfo.downloadUrl = "";
        }
    }

    /**
     * Returns the object it filled, so the caller gets the same instance back when one was passed
     * in.
     */
    private static JSONObject writeToJson(SmallAppInfo smallAppInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // A status of 0 is left out entirely, so reading the result back yields 0 again through
        // optInt's default.
        if (smallAppInfo.status != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 238), smallAppInfo.status);
        }
        String url = smallAppInfo.url;
        // Each string field is written only when it is neither null nor empty: with url "" and
        // packageName set, only the packageName key appears.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 54), smallAppInfo.url);
        }
        String packageName = smallAppInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 175), smallAppInfo.packageName);
        }
        String appIcon = smallAppInfo.appIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 154), smallAppInfo.appIcon);
        }
        String desc = smallAppInfo.desc;
        if (desc != null && !desc.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 206), smallAppInfo.desc);
        }
        String openUrl = smallAppInfo.openUrl;
        if (openUrl != null && !openUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 89), smallAppInfo.openUrl);
        }
        String downloadUrl = smallAppInfo.downloadUrl;
        if (downloadUrl != null && !downloadUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 119), smallAppInfo.downloadUrl);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((SmallAppInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((SmallAppInfo) jsonModel, json);
    }
}
