/*
 * Copies the fields of an AdRequestInfo model between the model and an org.json object, in both
 * directions. parseJson and toJson are the JsonParser2 entry points, and each casts the model and
 * passes it to a private static helper, so the instance holds no state. Reading fills every field
 * from keys made at call time by the two decoder classes, and turns absent values into empty
 * strings, zeros or null. Writing adds only string fields that are non-empty and numeric fields
 * that are non-zero, while the adTypes array goes to JsonUtils.putValue with no check.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Both entry points hand off to static helpers and keep nothing between calls, so one instance can
 * be reused for any number of models.
 */
public final class AdRequestInfoJsonParser implements JsonParser2 {

    /**
     * The model must be an AdRequestInfo; any other JsonModel subtype fails the cast with a
     * ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdRequestInfo) jsonModel, json);
    }

    /**
     * Returns whatever writeFields returns: the passed-in object with fields added, or a new
     * object when null is passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdRequestInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites each listed field of the model in turn from the JSON. A field whose key is absent
     * is still reset, to "" for text, 0 for int and long fields, and null for adTypes, so values
     * already on the model are not kept.
     */
    private static void readFields(AdRequestInfo adRequestInfo, JSONObject jSONObject) {
        // With no JSON at all the model is left exactly as it was, which differs from a JSON
        // object that merely lacks the keys.
        if (jSONObject == null) {
            return;
        }
        // Each key in this class is the return value of a decoder call with a byte array and an
        // int, and readFields and writeFields make their own separate calls for every field, so
        // keeping a field's read and write keys in step means editing both methods.
        adRequestInfo.adSource = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 35));
        // org.json's optString turns a JSON null value into the text "null", and this check maps
        // that back to "", so a null value and a missing key read the same. A real string "null"
        // is also turned into "". The same pattern follows every string field below.
        if (JSONObject.NULL.toString().equals(adRequestInfo.adSource)) {
            adRequestInfo.adSource = "";
        }
        adRequestInfo.adSourceName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(adRequestInfo.adSourceName)) {
            adRequestInfo.adSourceName = "";
        }
        adRequestInfo.sourceUrl = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceUrl)) {
            adRequestInfo.sourceUrl = "";
        }
        adRequestInfo.sourceTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceTitle)) {
            adRequestInfo.sourceTitle = "";
        }
        adRequestInfo.sourceType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceType)) {
            adRequestInfo.sourceType = "";
        }
        adRequestInfo.sourceHost = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceHost)) {
            adRequestInfo.sourceHost = "";
        }
        adRequestInfo.sourceTag = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceTag)) {
            adRequestInfo.sourceTag = "";
        }
        adRequestInfo.appVersion = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(adRequestInfo.appVersion)) {
            adRequestInfo.appVersion = "";
        }
        // optInt gives 0 when the key is missing, holds null, or can't be turned into a number,
        // and it truncates a fractional value, so 2.9 reads as 2. The int fields need no null-text
        // check because they can't hold text.
        adRequestInfo.pageType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 133));
        adRequestInfo.pageStyle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 198));
        adRequestInfo.pageDesc = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adRequestInfo.pageDesc)) {
            adRequestInfo.pageDesc = "";
        }
        adRequestInfo.pageName = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adRequestInfo.pageName)) {
            adRequestInfo.pageName = "";
        }
        adRequestInfo.loadType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 157));
        adRequestInfo.loadMode = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 10));
        adRequestInfo.retryCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 30));
        adRequestInfo.timeoutMs = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 238));
        adRequestInfo.extraInfo = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraInfo)) {
            adRequestInfo.extraInfo = "";
        }
        adRequestInfo.extraData = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraData)) {
            adRequestInfo.extraData = "";
        }
        adRequestInfo.extraKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraKey)) {
            adRequestInfo.extraKey = "";
        }
        // A JSON null under this key also reads as 0, the same as a missing key or a stored 0.
        adRequestInfo.extraFlag = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 128));
        adRequestInfo.extraValue = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraValue)) {
            adRequestInfo.extraValue = "";
        }
        adRequestInfo.deviceId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceId)) {
            adRequestInfo.deviceId = "";
        }
        adRequestInfo.deviceModel = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceModel)) {
            adRequestInfo.deviceModel = "";
        }
        adRequestInfo.deviceBrand = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceBrand)) {
            adRequestInfo.deviceBrand = "";
        }
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, so adTypes is the one field here that can be null after a read, and code using it
        // must allow for that.
        adRequestInfo.adTypes = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 179));
        adRequestInfo.networkType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(adRequestInfo.networkType)) {
            adRequestInfo.networkType = "";
        }
        adRequestInfo.uaid = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(adRequestInfo.uaid)) {
            adRequestInfo.uaid = "";
        }
        adRequestInfo.osVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(adRequestInfo.osVersion)) {
            adRequestInfo.osVersion = "";
        }
        // screenWidth is read as an int, while screenHeight on the next line is read as text and
        // gets the null-text check.
        adRequestInfo.screenWidth = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 207));
        adRequestInfo.screenHeight = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(adRequestInfo.screenHeight)) {
            adRequestInfo.screenHeight = "";
        }
        adRequestInfo.language = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(adRequestInfo.language)) {
            adRequestInfo.language = "";
        }
        adRequestInfo.country = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(adRequestInfo.country)) {
            adRequestInfo.country = "";
        }
        // optLong falls back to 0 in the same cases as optInt and keeps the full 64-bit range, so
        // large values such as millisecond counts are not cut down.
        adRequestInfo.timestamp = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 245));
        adRequestInfo.sdkVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sdkVersion)) {
            adRequestInfo.sdkVersion = "";
        }
        adRequestInfo.appKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(adRequestInfo.appKey)) {
            adRequestInfo.appKey = "";
        }
    }

    /**
     * Writes into the given object rather than a copy and returns that same reference, so the
     * caller sees the additions on its own object.
     */
    private static JSONObject writeFields(AdRequestInfo adRequestInfo, JSONObject jSONObject) {
        // A null target is replaced with an empty object, so the method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String adSource = adRequestInfo.adSource;
        // Strings are written only when non-null and non-empty. A field holding "" is left out of
        // the output entirely, which matches what readFields sets for a missing key.
        if (!(adSource == null || adSource.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 236), adRequestInfo.adSource);
        }
        String adSourceName = adRequestInfo.adSourceName;
        if (!(adSourceName == null || adSourceName.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 89), adRequestInfo.adSourceName);
        }
        String sourceUrl = adRequestInfo.sourceUrl;
        if (!(sourceUrl == null || sourceUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 148), adRequestInfo.sourceUrl);
        }
        String sourceTitle = adRequestInfo.sourceTitle;
        if (!(sourceTitle == null || sourceTitle.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 221), adRequestInfo.sourceTitle);
        }
        String sourceType = adRequestInfo.sourceType;
        if (!(sourceType == null || sourceType.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 164), adRequestInfo.sourceType);
        }
        String sourceHost = adRequestInfo.sourceHost;
        if (!(sourceHost == null || sourceHost.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 153), adRequestInfo.sourceHost);
        }
        String sourceTag = adRequestInfo.sourceTag;
        if (!(sourceTag == null || sourceTag.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 151), adRequestInfo.sourceTag);
        }
        String appVersion = adRequestInfo.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 168), adRequestInfo.appVersion);
        }
        // Numbers are written only when non-zero. A pageType of 3 adds the key with value 3, while
        // a pageType of 0 adds nothing, and optInt also gives 0 for a missing key.
        int pageType = adRequestInfo.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 5), pageType);
        }
        int pageStyle = adRequestInfo.pageStyle;
        if (pageStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 127), pageStyle);
        }
        String pageDesc = adRequestInfo.pageDesc;
        if (!(pageDesc == null || pageDesc.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 44), adRequestInfo.pageDesc);
        }
        String pageName = adRequestInfo.pageName;
        if (!(pageName == null || pageName.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 123), adRequestInfo.pageName);
        }
        int loadType = adRequestInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 116), loadType);
        }
        int loadMode = adRequestInfo.loadMode;
        if (loadMode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 101), loadMode);
        }
        // Only an exact 0 is filtered out, so a retryCount of 2 is written as 2 and a negative
        // count is written as well.
        int retryCount = adRequestInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 30), retryCount);
        }
        int timeoutMs = adRequestInfo.timeoutMs;
        if (timeoutMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 209), timeoutMs);
        }
        String extraInfo = adRequestInfo.extraInfo;
        if (!(extraInfo == null || extraInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 109), adRequestInfo.extraInfo);
        }
        String extraData = adRequestInfo.extraData;
        if (!(extraData == null || extraData.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 122), adRequestInfo.extraData);
        }
        String extraKey = adRequestInfo.extraKey;
        if (!(extraKey == null || extraKey.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 23), adRequestInfo.extraKey);
        }
        int extraFlag = adRequestInfo.extraFlag;
        if (extraFlag != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 203), extraFlag);
        }
        String extraValue = adRequestInfo.extraValue;
        if (!(extraValue == null || extraValue.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 71), adRequestInfo.extraValue);
        }
        String deviceId = adRequestInfo.deviceId;
        if (!(deviceId == null || deviceId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 62), adRequestInfo.deviceId);
        }
        String deviceModel = adRequestInfo.deviceModel;
        if (!(deviceModel == null || deviceModel.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 142), adRequestInfo.deviceModel);
        }
        String deviceBrand = adRequestInfo.deviceBrand;
        if (!(deviceBrand == null || deviceBrand.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 67), adRequestInfo.deviceBrand);
        }
        // Unlike every other field, adTypes has no null or empty guard, so JsonUtils.putValue
        // decides what happens when it is null.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 8), adRequestInfo.adTypes);
        String networkType = adRequestInfo.networkType;
        if (!(networkType == null || networkType.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 252), adRequestInfo.networkType);
        }
        String uaid = adRequestInfo.uaid;
        if (!(uaid == null || uaid.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 6), adRequestInfo.uaid);
        }
        String osVersion = adRequestInfo.osVersion;
        if (!(osVersion == null || osVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 255), adRequestInfo.osVersion);
        }
        int screenWidth = adRequestInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 103), screenWidth);
        }
        String screenHeight = adRequestInfo.screenHeight;
        if (!(screenHeight == null || screenHeight.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 80), adRequestInfo.screenHeight);
        }
        String language = adRequestInfo.language;
        if (!(language == null || language.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 97), adRequestInfo.language);
        }
        String country = adRequestInfo.country;
        if (!(country == null || country.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 48), adRequestInfo.country);
        }
        // timestamp is compared as a long, so only an exact 0 is skipped and a negative value is
        // still written.
        long timestamp = adRequestInfo.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 164), timestamp);
        }
        String sdkVersion = adRequestInfo.sdkVersion;
        if (!(sdkVersion == null || sdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 226), adRequestInfo.sdkVersion);
        }
        String appKey = adRequestInfo.appKey;
        if (!(appKey == null || appKey.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 75), adRequestInfo.appKey);
        }
        // This is the argument's own reference when one was given, otherwise the object created
        // above.
        return jSONObject;
    }
}
