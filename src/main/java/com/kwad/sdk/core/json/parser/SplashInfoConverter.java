/*
 * Copies splash-ad display settings between an AdInfo.AdSplashInfo model and a JSONObject, in both
 * directions, through the JsonParser2 entry points. parseJson casts the model and fills its fields
 * from the object. toJson casts it and writes the fields back, creating an object if none is
 * given. Every key string comes from a decoder call made where the key is used. A nested cut-rule
 * object is read and written by the CutRuleInfo model and JsonUtils.putJsonModel rather than field
 * by field here.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SplashInfoConverter implements com.kwad.sdk.core.JsonParser2 {
    /**
     * Casts without checking, so passing any model other than AdSplashInfo throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject object) {
        parseSplashInfo((com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo) model, object);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject object) {
        return toSplashJson((com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo) model, object);
    }

    /**
     * A null object returns at once and leaves every field of the model untouched. Otherwise every
     * field is overwritten, including those whose keys are absent.
     */
    private static void parseSplashInfo(final com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo adSplashInfo, final org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // Five fields, this one included, fall back to a default parsed from a decoded string when
        // the key is missing or not numeric. The rest fall back to optInt's 0, optBoolean's false
        // or optString's empty string.
        adSplashInfo.logoPosition = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 25), new Integer(Base64Decryptor.decodeString(new byte[]{}, 115)));
        adSplashInfo.mute = json.optInt(StringDecoder.decryptString(new byte[]{}, 99), new Integer(StringDecoder.decryptString(new byte[]{}, 142)));
        adSplashInfo.skipType = json.optInt(StringDecoder.decryptString(new byte[]{}, 88));
        adSplashInfo.skipTips = json.optString(StringDecoder.decryptString(new byte[]{}, 164));
        // A value whose text equals JSONObject.NULL's text, such as a JSON null, is stored as an
        // empty string, so toJson treats it as absent.
        if (org.json.JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 70));
        if (org.json.JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 132));
        if (org.json.JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringDecoder.decryptString(new byte[]{}, 78), new Integer(Base64Decryptor.decodeString(new byte[]{}, 125)));
        adSplashInfo.videoDisplaySecond = json.optInt(StringDecoder.decryptString(new byte[]{}, 162), new Integer(Base64Decryptor.decodeString(new byte[]{}, 118)));
        adSplashInfo.countdownShow = json.optInt(StringDecoder.decryptString(new byte[]{}, 16));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringDecoder.decryptString(new byte[]{}, 160));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decryptString(new byte[]{}, 218));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 27), new Integer(Base64Decryptor.decodeString(new byte[]{}, 159)));
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decryptString(new byte[]{}, 216));
        // optDouble yields NaN when the key is missing, and that NaN is kept as the field value.
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 155));
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecoder.decryptString(new byte[]{}, 21));
        // A fresh CutRuleInfo replaces any earlier one on every parse. It receives whatever
        // optJSONObject returns, which is null when the key is missing or not an object.
        adSplashInfo.cutRuleInfo = new com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 193)));
    }

    /**
     * Fields read with an explicit default (logo position, mute, the two display times and the
     * click-button switch) are always written, so an explicit 0 survives a round trip instead of
     * turning into the default. The others are written only when non-zero, non-empty or true,
     * because parse already reads their absence as 0, false or empty.
     */
    private static JSONObject toSplashJson(final com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 52), adSplashInfo.logoPosition);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 114), adSplashInfo.mute);
        // For example, a skipType of 0 is left out, and parsing the result gives optInt's 0 again.
        if (adSplashInfo.skipType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 82), adSplashInfo.skipType);
        }
        if (adSplashInfo.skipTips != null && !adSplashInfo.skipTips.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 167), adSplashInfo.skipTips);
        }
        if (adSplashInfo.speakerMuteIconUrl != null && !adSplashInfo.speakerMuteIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 61), adSplashInfo.speakerMuteIconUrl);
        }
        if (adSplashInfo.speakerIconUrl != null && !adSplashInfo.speakerIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 49), adSplashInfo.speakerIconUrl);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 244), adSplashInfo.imageDisplaySecond);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 151), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 49), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 183), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 146), adSplashInfo.skipButtonPosition);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 136), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 82), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 126), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        // A NaN left by parsing compares unequal to 0, so it is passed to putValue rather than
        // omitted.
        if (adSplashInfo.impressionLimitSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 216), adSplashInfo.impressionLimitSize);
        }
        // The nested model is written unconditionally, after all the scalar fields.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{}, 100), adSplashInfo.cutRuleInfo);
        return json;
    }
}
