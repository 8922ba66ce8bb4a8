/*
 * Copies an AdTemplate's fields between the model and an org.json JSONObject, in both directions.
 * parseJson hands off to parseTemplate, which reads each key with the lenient opt* getters, builds
 * fresh nested models and a fresh ad list, and turns literal "null" strings into empty ones.
 * toJson hands off to buildJson, which writes into a given or new object and leaves out most
 * fields that hold 0, false, null or the empty string. Every key name is produced at run time by a
 * StringDecoder or Base64Decryptor call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads {@link AdTemplate} fields from JSON and writes them back.
 */
public final class AdTemplateJsonConverter implements JsonParser2 {
    /**
     * Fills the given template in place from the JSON object. An absent key gives the opt* default
     * (0, false or the empty string) unless that call passes its own fallback. Nothing is
     * returned, and a null object leaves the template exactly as it was, including its list and
     * nested models.
     */
    private static void parseTemplate(AdTemplate adTemplate, JSONObject jSONObject) {
        // The null check comes first because every later step dereferences the object; an empty
        // JSONObject, by contrast, still runs every assignment and resets each field to its
        // default.
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null value into the text "null", so the following check replaces
        // that text with an empty string; the same pattern repeats for impAdExtra, extra,
        // mUniqueId and both trace elements.
        adTemplate.mOriginJString = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        // Numeric opt getters coerce numbers and numeric strings; a missing or unconvertible value
        // yields 0.
        adTemplate.posId = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 72));
        adTemplate.adStyle = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 199));
        adTemplate.type = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 7));
        adTemplate.subType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 3));
        adTemplate.defaultType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 89));
        adTemplate.contentType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 9));
        // The list is replaced on every parse, so entries from an earlier parse are dropped rather
        // than merged; if the array key is missing the result is an empty list, never null.
        adTemplate.adInfoList = new ArrayList();
        // optJSONArray returns null both when the key is absent and when it holds something other
        // than an array, and both cases skip the loop.
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 210));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.model.AdInfo adInfo = new com.kwad.sdk.core.response.model.AdInfo();
                // optJSONObject(i) yields null for an element that is not an object; that null is
                // passed to AdInfo.parseJson as is, and one AdInfo is added per index either way,
                // so the list length always equals the array length.
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 255));
        adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 20));
        adTemplate.extra = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 29));
        // Like the other nested models below, the scene is created before its parse call, so the
        // field is non-null after parsing any non-null object even when its key is missing; what
        // parseJson does with a null argument is up to SceneImpl.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 173)));
        adTemplate.realShowType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 145));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 134));
        adTemplate.mMediaPlayerType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 31));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 106)));
        // This getter and the next pass an explicit fallback, parsed from a decoded string by the
        // Long constructor on every call and used only when the key is missing or not numeric.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 198), new Long(StringDecoder.decryptString(new byte[]{}, 236)).longValue());
        adTemplate.mVisibleTimeParam = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 25), new Long(Base64Decryptor.decodeString(new byte[]{}, 225)).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 120));
        adTemplate.mPhotoResponseType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 177));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 45)));
        // Two-argument optBoolean accepts boolean values and the strings "true" or "false" in any
        // case; anything else yields the fallback, which the Boolean constructor sets to true only
        // for the string "true" ignoring case.
        adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 73), new Boolean(StringDecoder.decryptString(new byte[]{}, 207)).booleanValue());
        adTemplate.mIsAudioEnable = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 227));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 104));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 247));
        adTemplate.watched = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 0));
        adTemplate.swipeAngle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 157));
        adTemplate.converted = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 74));
        // fromCache uses the same fallback pattern as mIsForceJumpLandingPage; buildJson writes
        // both fields unconditionally, so the stored value is present in the output rather than
        // left to a reader's fallback.
        adTemplate.fromCache = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 53), new Boolean(Base64Decryptor.decodeString(new byte[]{}, 110)).booleanValue());
        adTemplate.requestStartTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 27));
        adTemplate.loadDataTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 39));
        adTemplate.showStartTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 3));
        adTemplate.addStartTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 137));
        adTemplate.showTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 8));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 174));
        adTemplate.downloadDuration = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 63));
        adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 248));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 175));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        // mAdStatusInfo and adVideoPreCacheConfig follow the same create-then-parse order as the
        // scene, page info and player status models.
        adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 109)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 166)));
        adTemplate.isNativeRewardPreview = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 134));
        adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 120));
        adTemplate.mInstallApkFormUser = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 206));
        adTemplate.mClickOpenAppStore = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 109));
        adTemplate.mDataLoadTraceElement = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // The int fallback for downLoadType is parsed by the Integer constructor; as with the
        // other explicit fallbacks, buildJson always writes this field.
        adTemplate.downLoadType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 222), new Integer(StringDecoder.decryptString(new byte[]{}, 154)).intValue());
    }

    /**
     * Serializes the template into the given object, or a new one when it is null, and returns
     * that same object, so a caller passing its own JSONObject sees it mutated. Scalars holding 0,
     * false, null or the empty string are skipped; a reader using opt* getters rebuilds 0, false
     * or the empty string from the missing key.
     */
    private static JSONObject buildJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // A fresh JSONObject is made only when none is given; the caller's object is not cleared
        // first.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both left out; a reader using optString sees only an absent
        // key and gets the empty string in either case, so the two are not told apart.
        if (!(adTemplate.mOriginJString == null || adTemplate.mOriginJString.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 44), adTemplate.mOriginJString);
        }
        // A posId of 0 is omitted; optLong on the missing key returns 0 again, so such a reader
        // sees the same value.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 32), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 28), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 72), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 208), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 73), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 7), adTemplate.contentType);
        }
        // The ad list is written on every call, even when empty or null; how JsonUtils.putValue
        // encodes a list of AdInfo is defined in that helper.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 9), adTemplate.adInfoList);
        if (!(adTemplate.impAdExtra == null || adTemplate.impAdExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 82), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 68), adTemplate.llsid);
        }
        // Booleans are written only when true, mirroring the zero checks for numbers; optBoolean
        // turns the missing key back into false.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 58), adTemplate.mIsFromContent);
        }
        if (!(adTemplate.extra == null || adTemplate.extra.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 227), adTemplate.extra);
        }
        if (!(adTemplate.mUniqueId == null || adTemplate.mUniqueId.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 159), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 152), adTemplate.mBidEcpm);
        }
        // Nested models are handed to JsonUtils.putModel on every call with no null check here;
        // any handling of a null model belongs to that helper.
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 42), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 145), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 100), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 69), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 142), adTemplate.mVideoPlayerStatus);
        // These two long fields are written even when 0 because parseTemplate reads them with an
        // explicit fallback rather than plain 0; leaving a value out would let that fallback
        // replace it.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 228), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 185), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 195), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 253), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 55), adTemplate.mPageInfo);
        // Written unconditionally for the same reason as the two time parameters: its reader
        // carries an explicit fallback.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 101), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 184), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 232), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 184), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 190), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 139), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 116), adTemplate.converted);
        }
        // fromCache is likewise always written, false included.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 173), adTemplate.fromCache);
        if (adTemplate.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 228), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 150), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 29), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 171), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 229), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 99), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 116), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 179), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 9), adTemplate.adShowStartTimeStamp);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 238), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 26), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 185), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 42), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 255), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 88), adTemplate.mClickOpenAppStore);
        }
        if (!(adTemplate.mDataLoadTraceElement == null || adTemplate.mDataLoadTraceElement.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 72), adTemplate.mDataLoadTraceElement);
        }
        if (!(adTemplate.mDataCacheTraceElement == null || adTemplate.mDataCacheTraceElement.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 174), adTemplate.mDataCacheTraceElement);
        }
        // downLoadType is always written too, completing the set of fields whose readers carry
        // explicit fallbacks.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 250), adTemplate.downLoadType);
        // Returns the same instance it filled, which is the caller's object when one was passed.
        return jSONObject;
    }

    /**
     * Casts the model to AdTemplate, so any other JsonModel subtype throws ClassCastException. A
     * null model passes the cast and fails at the first field write in parseTemplate, but only
     * when the JSON is non-null.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplate((AdTemplate) jsonModel, jSONObject);
    }

    /**
     * Same cast rule as parseJson; here a null model throws NullPointerException at the first
     * field read in buildJson whatever the JSON argument is.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdTemplate) jsonModel, jSONObject);
    }
}
