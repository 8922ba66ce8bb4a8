/*
 * Maps an AdTrackLog to and from a JSONObject. It carries three string fields (templateId,
 * sceneId, apiSdkVersion) and int values such as the pre-landing-page and live switches, reward
 * skip time, status bar height and screen orientation. parseJson and toJson cast the model and
 * delegate to private static helpers. Parsing assigns every field, defaulting to "" or 0.
 * Serializing emits a key only when the field differs from that default, so a zero or empty field
 * reads back the same as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdTrackLogConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel adTrackLog, JSONObject jsonObject) {
        // Callers must pass an AdTrackLog, because another JsonModel type fails the cast with
        // ClassCastException.
        parseAdTrackLog((AdTrackLog) adTrackLog, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTrackLog, JSONObject jsonObject) {
        return toAdTrackLogJson((AdTrackLog) adTrackLog, jsonObject);
    }

    private static void parseAdTrackLog(AdTrackLog adTrackLog, JSONObject jsonObject) {
        // With no JSONObject nothing is assigned, and the model keeps its previous values.
        if (jsonObject == null) {
            return;
        }
        adTrackLog.templateId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 69));
        // optString yields "null" for a JSON null, so mapping it to "" makes null, missing and
        // empty all read as an empty string.
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt returns 0 when the key is absent or the value cannot be converted. A numeric
        // string such as "3" reads as 3, and 2.9 is truncated to 2.
        adTrackLog.preLandingPageSwitch = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 51));
        adTrackLog.preLandingPageShowType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 185));
        adTrackLog.adLiveSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 204));
        adTrackLog.adTkLiveSwitch = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 97));
        adTrackLog.adLiveComponentReady = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 117));
        adTrackLog.serverCheckSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 77));
        adTrackLog.rewardAdvanceSwitch = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 164));
        adTrackLog.rewardSkipShowTime = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 170));
        adTrackLog.isPlugin = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 204));
        // Uses the same null-to-empty handling as the other string fields.
        adTrackLog.apiSdkVersion = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        // These three ints default to 0 when missing, like the switches above.
        adTrackLog.rewardDetailStatusBarHeight = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 149));
        adTrackLog.rewardDetailCallPositionY = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 175));
        adTrackLog.screenOrientation = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 41));
    }

    private static JSONObject toAdTrackLogJson(AdTrackLog adTrackLog,
            JSONObject jsonObject) {
        // A supplied JSONObject is filled in place, while null means a new one is created.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Strings are written only when they are non-null and non-empty.
        if (null != adTrackLog.templateId && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 221), adTrackLog.templateId);
        }

        if (null != adTrackLog.sceneId && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 87), adTrackLog.sceneId);
        }

        // Each int is written only when non-zero. A switch set to 0 therefore adds no key, and
        // parsing that output gives 0 again through optInt's default.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 194),
                    adTrackLog.preLandingPageSwitch);
        }

        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 31),
                    adTrackLog.preLandingPageShowType);
        }

        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 91), adTrackLog.adLiveSwitch);
        }

        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 231), adTrackLog.adTkLiveSwitch);
        }

        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 55),
                    adTrackLog.adLiveComponentReady);
        }

        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 178),
                    adTrackLog.serverCheckSwitch);
        }

        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 232),
                    adTrackLog.rewardAdvanceSwitch);
        }

        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 152),
                    adTrackLog.rewardSkipShowTime);
        }

        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 179), adTrackLog.isPlugin);
        }

        // The version string follows the same non-empty rule as templateId and sceneId.
        if (null != adTrackLog.apiSdkVersion && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 66), adTrackLog.apiSdkVersion);
        }

        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 130),
                    adTrackLog.rewardDetailStatusBarHeight);
        }

        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 108),
                    adTrackLog.rewardDetailCallPositionY);
        }

        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 81), adTrackLog.screenOrientation);
        }

        // Returns the same object that was filled, so a caller passing its own JSONObject can
        // ignore the result.
        return jsonObject;
    }
}
