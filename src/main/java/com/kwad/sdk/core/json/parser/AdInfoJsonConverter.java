/*
 * Converts between AdInfo models and org.json objects in both directions. parse fills an AdInfo
 * from a JSONObject in three ways: it gives each nested section a fresh instance that parses its
 * own sub-object, it builds a list of track entries, and it reads scalar download and flag fields
 * using the org.json defaults. toJson walks the same fields the other way, handing nested models
 * and the track list to JsonUtils and writing scalars only when they differ from their defaults.
 * Every key is computed at call time by StringDecoder.decryptString or
 * Base64Decryptor.decodeString rather than given as a literal. The converter has no fields, so one
 * instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements JsonParser2 for AdInfo only; both methods cast the incoming JsonModel to AdInfo, so
 * passing any other model type throws ClassCastException.
 */
public final class AdInfoJsonConverter implements JsonParser2 {
    /**
     * Populates the model from the source object, overwriting every field it touches, so nothing
     * from an earlier parse is merged: nested sections and the track list become new instances and
     * absent scalars drop to their defaults.
     */
    @Override
    public final void parse(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast runs before the null check, so a wrong model type fails even when the JSON
        // argument is null.
        AdInfo adInfo = (AdInfo) jsonModel;
        // A null source leaves the model exactly as it was; no field is reset in that case.
        if (jSONObject != null) {
            // optJSONObject yields null when the key is missing or holds a non-object value, so
            // the fresh section then receives null in parseJson; the same create-then-parse
            // pattern repeats for every nested section below.
            adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
            adInfo.adBaseInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 48)));
            adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
            adInfo.advertiserInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 72)));
            adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
            adInfo.adConversionInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 209)));
            adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
            adInfo.adMaterialInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 70)));
            // The list is always replaced, so a missing or non-array value leaves an empty list
            // rather than null or the previous entries.
            adInfo.adTrackInfoList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[0], 96));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                    // optJSONObject(i) gives null for an element that is not an object, yet an
                    // entry is still added. The list length therefore always matches the array: an
                    // array of three items where one is a plain number still yields three
                    // AdTrackInfo objects.
                    adTrackInfo.parseJson(optJSONArray.optJSONObject(i));
                    adInfo.adTrackInfoList.add(adTrackInfo);
                }
            }
            adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
            adInfo.downloadSafeInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 226)));
            adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
            adInfo.unDownloadConf.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 220)));
            // Missing or non-numeric values fall back to 0 through optInt and optLong, and the
            // optBoolean reads below fall back to false.
            adInfo.status = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 29));
            adInfo.progress = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 53));
            adInfo.soFarBytes = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 51));
            adInfo.totalBytes = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 139));
            // optString returns an empty string for a missing key, but for an explicit JSON null
            // it returns the text that JSONObject.NULL prints. The check below maps that text to
            // an empty string, which also empties a field whose literal value is that same text.
            // The same guard follows downloadId, serverExt and trace.
            adInfo.downloadFilePath = jSONObject.optString(StringDecoder.decryptString(new byte[0], 93));
            if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
                adInfo.downloadFilePath = "";
            }
            adInfo.downloadId = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 84));
            if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
                adInfo.downloadId = "";
            }
            adInfo.mStartDownloadTime = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 2));
            adInfo.isAllowVideoAutoPlay = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 164));
            adInfo.ksUaPattern = jSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 116));
            adInfo.unionMark = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 54));
            adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
            adInfo.adPreloadInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 168)));
            adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
            adInfo.adSplashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 60)));
            adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
            adInfo.adBannerInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 185)));
            adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
            adInfo.adDrawInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 46)));
            adInfo.adStyleInfo = new AdStyleInfo();
            adInfo.adStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 3)));
            // A second, independent AdStyleInfo filled from its own key; it shares nothing with
            // adStyleInfo above.
            adInfo.adStyleInfo2 = new AdStyleInfo();
            adInfo.adStyleInfo2.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 167)));
            adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
            adInfo.adAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 236)));
            adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
            adInfo.adRewardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 218)));
            adInfo.serverExt = jSONObject.optString(StringDecoder.decryptString(new byte[0], 111));
            if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
                adInfo.serverExt = "";
            }
            adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
            adInfo.adStyleConfInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 176)));
            adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
            adInfo.fullScreenVideoInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 190)));
            adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
            adInfo.adFeedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 214)));
            adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
            adInfo.adInsertScreenInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 183)));
            adInfo.adProductInfo = new AdProductInfo();
            adInfo.adProductInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 189)));
            // Like the other optInt reads, an absent value leaves 0, which toJson treats as "not
            // set" and omits.
            adInfo.ocpcActionType = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 86));
            adInfo.adMatrixInfo = new AdMatrixInfo();
            adInfo.adMatrixInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 117)));
            adInfo.trace = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 60));
            if (JSONObject.NULL.toString().equals(adInfo.trace)) {
                adInfo.trace = "";
            }
        }
    }

    /**
     * Writes the model into the given object, or into a new one when none is given. Keys whose put
     * is skipped keep whatever a supplied object already held for them.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo adInfo = (AdInfo) jsonModel;
        // Allocating here lets callers pass null for a fresh document or pass an existing object
        // to add these fields alongside its own.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Nested models and the track list are handed to JsonUtils without a null check here, so
        // putModel and putValue decide how a null section is written.
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 226), adInfo.adBaseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 36), adInfo.advertiserInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 117), adInfo.adConversionInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 50), adInfo.adMaterialInfo);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 79), adInfo.adTrackInfoList);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 11), adInfo.downloadSafeInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 13), adInfo.unDownloadConf);
        // Numeric scalars are written only when non-zero: status 0 produces no key, while status 2
        // writes 2. A reader using optInt still gets 0 for the absent key.
        if (adInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 32), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 15), adInfo.progress);
        }
        // soFarBytes and totalBytes are longs and follow the same non-zero rule, so a download
        // that has not started adds neither key.
        if (adInfo.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 182), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 19), adInfo.totalBytes);
        }
        // Strings are skipped when null or empty. This also covers the empty value that parse
        // stores in place of a JSON null, so that value is omitted rather than written back as an
        // empty string.
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 112), adInfo.downloadFilePath);
        }
        if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 215), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 45), adInfo.mStartDownloadTime);
        }
        // Booleans are written only when true, so a false flag is simply absent and optBoolean
        // reads it back as false.
        if (adInfo.isAllowVideoAutoPlay) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 54), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 164), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 220), adInfo.unionMark);
        }
        // Nested sections again go through putModel unconditionally, in the same order as parse
        // reads them.
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 35), adInfo.adPreloadInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 89), adInfo.adSplashInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 229), adInfo.adBannerInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 149), adInfo.adDrawInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 92), adInfo.adStyleInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 20), adInfo.adStyleInfo2);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 182), adInfo.adAggregateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 25), adInfo.adRewardInfo);
        if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 209), adInfo.serverExt);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 194), adInfo.adStyleConfInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 245), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 157), adInfo.adFeedInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 197), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 16), adInfo.adProductInfo);
        // ocpcActionType follows the non-zero rule used for the other integers.
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 138), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 172), adInfo.adMatrixInfo);
        if (adInfo.trace != null && !adInfo.trace.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 177), adInfo.trace);
        }
        // Returns the caller's object when one was passed, so several converters can write into
        // one shared JSONObject.
        return jSONObject;
    }
}
