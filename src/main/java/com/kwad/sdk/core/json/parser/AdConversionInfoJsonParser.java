/*
 * Converts an ad's conversion settings between a JSON object and an AdInfo.AdConversionInfo model,
 * in both directions. parseJson casts the model and fills its fields from the JSON. toJson casts
 * it and writes those fields into a given or new JSON object. Every key comes from a decoder call
 * at run time, not from a literal. Parsing turns each text value read as "null" into an empty
 * string, builds new nested objects and uses fallback numbers for the timing fields. Writing skips
 * most empty strings, zero numbers and false flags, but always writes the deeplink list, the
 * nested models and the timing values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state. Both entry points need an AdInfo.AdConversionInfo and throw ClassCastException
 * for any other JsonModel.
 */
public final class AdConversionInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        AdInfo.AdConversionInfo conversionInfo = (AdInfo.AdConversionInfo) jsonObject;
        parseFields(conversionInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((AdInfo.AdConversionInfo) jsonObject, json);
    }

    /**
     * A null json returns at once and leaves every field of info as it was. Otherwise each listed
     * field is overwritten. A missing key gives the opt default: "" for text, 0 for numbers and
     * false for flags, unless a fallback is passed.
     */
    private static void parseFields(AdInfo.AdConversionInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.h5Url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 199));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(info.h5Url)) {
            info.h5Url = "";
        }
        info.h5Type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 71));
        info.deeplinkUrl = json.optString(StringDecoder.decryptString(new byte[]{},
                80));
        if (JSONObject.NULL.toString().equals(info.deeplinkUrl)) {
            info.deeplinkUrl = "";
        }
        // The list is replaced even when the array is missing. Any earlier entries are dropped,
        // and the field ends up empty rather than null.
        info.deeplinkConf = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 206));
        if (jsonArray != null) {
            // Each index adds exactly one item, even when optJSONObject returns null because the
            // entry is not an object. So the list length always equals the array length.
            for (int i = 0; i < jsonArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItemInfo.parseJson(jsonArray.optJSONObject(i));
                info.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        info.deeplinkExtra = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 88));
        if (JSONObject.NULL.toString().equals(info.deeplinkExtra)) {
            info.deeplinkExtra = "";
        }
        info.adExt = json.optString(Base64Decryptor.decodeString(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(info.adExt)) {
            info.adExt = "";
        }
        info.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.
                decryptString(new byte[]
                {}, 183));
        info.h5SecondConfirmationSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 0));
        info.appDownloadUrl = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 175));
        if (JSONObject.NULL.toString().equals(info.appDownloadUrl)) {
            info.appDownloadUrl = "";
        }
        info.marketUrl = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 234));
        if (JSONObject.NULL.toString().equals(info.marketUrl)) {
            info.marketUrl = "";
        }
        info.supportThirdDownload = json.optInt(StringDecoder.decryptString(new byte[]{}, 159));
        // optInt returns the second argument when the key is missing or cannot be read as a
        // number. That fallback is parsed from decoded text, so text that is not an integer would
        // throw NumberFormatException here.
        info.retryH5TimeStep = json.optInt(StringDecoder.
                decryptString(new byte[]
                {}, 199), new Integer(StringDecoder.decryptString(new byte[]{}, 195)).intValue());
        info.playableUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(info.playableUrl)) {
            info.playableUrl = "";
        }
        // A new object is created before parsing, so after a non-null json this field is never
        // null, even when the key is absent.
        info.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        info.playableStyleInfo.parseJson(
                json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 154)));
        info.liveServiceToken = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 152));
        if (JSONObject.NULL.toString().equals(info.liveServiceToken)) {
            info.liveServiceToken = "";
        }
        // optLong gives 0 when the key is missing. A zero visitor id is therefore treated the same
        // as no id when the model is written back.
        info.liveVisitorId = json.optLong(
                StringDecoder.decryptString(new byte[]
                {}, 3));
        info.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        info.smallAppJumpInfo.parseJson(
                json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 94)));

        info.webUriSourceType = json.optInt(StringDecoder.
                decryptString(new byte[]
                {}, 108));
        info.callbackUrl = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 152));
        if (JSONObject.NULL.toString().equals(info.callbackUrl)) {
            info.callbackUrl = "";
        }
        info.callbackUrlInfo = json.optString(StringDecoder.
                decryptString(new byte[]
                {}, 53));
        if (JSONObject.NULL.toString().equals(info.callbackUrlInfo)) {
            info.callbackUrlInfo = "";
        }


        // These flags are false unless the JSON holds a true value.
        info.blockCallbackIfSpam = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 149));

        info.needDeeplinkReplaceAdapta = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 4));

        info.interceptH5JumpAppMkt = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 244));

        info.interceptH5JumpTimeOut = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 56),
                new Integer(Base64Decryptor.decodeString(new byte[]{}, 105)).intValue());


        info.h5DeeplinkLimitedTimeMs = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 249),
                new Integer(Base64Decryptor.decodeString(new byte[]{}, 12)).intValue());


        info.playableDeeplinkLimitedTimeMs = json.optInt(StringDecoder.decryptString(new byte[]{}, 78), new Integer(Base64Decryptor.decodeString(new byte[]{}, 76)).intValue());

        info.isSupportKeepPlaying = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 8));
        // Works the same way as the int fallbacks above, but parses the fallback as a Long.
        info.keepPlayingBackOffTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 14), new Long(StringDecoder.decryptString(new byte[]{}, 224)).longValue());
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one. Either way that
     * same object is returned.
     */
    private static JSONObject buildJson(AdInfo.AdConversionInfo info, JSONObject json) {
        if (json == null) json = new JSONObject();

        // The empty-string guard mirrors the parse step. A value that was missing or "null" on
        // input comes back as "" and is left out, so a round trip does not add the key.
        if ((info.h5Url != null) && (!info.h5Url.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 215), info.h5Url);
        }
        // A zero int is skipped. This is safe for a round trip: an input of 0 is omitted, and
        // parsing it again yields 0 from the optInt default.
        if (info.h5Type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 76), info.h5Type);
        }
        if ((info.deeplinkUrl != null) && (!info.deeplinkUrl.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    152), info.deeplinkUrl);
        }
        // The deeplink list is written even when it is empty, so the key is always present in the
        // output.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 121), info.deeplinkConf);
        if ((info.deeplinkExtra != null) && (!info.deeplinkExtra.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 87), info.deeplinkExtra);
        }
        if ((info.adExt != null) && (!info.adExt.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 231), info.adExt);
        }
        // A false flag is omitted, because parsing gives false again when the key is absent.
        if (info.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 108), info.appSecondConfirmationSwitch);
        }
        if (info.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 37), info.h5SecondConfirmationSwitch);
        }
        if ((info.appDownloadUrl != null) && (!info.appDownloadUrl.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 27), info.appDownloadUrl);
        }
        if ((info.marketUrl != null) && (!info.marketUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 48), info.marketUrl);
        }
        if (info.supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 187), info.supportThirdDownload);
        }
        // Written without a zero check because the parse default here is the decoded fallback, not
        // 0. If a value of 0 were omitted, parsing again would return the fallback instead of 0.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 201), info.retryH5TimeStep);
        if ((info.playableUrl != null) && (!info.playableUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 30),
                    info.playableUrl);
        }
        // The nested model is always passed to JsonUtils. After a parse it is never null, because
        // parseFields creates it.
        JsonUtils.putJsonModel(json, Base64Decryptor.decodeString(new byte[]{}, 215),
                info.playableStyleInfo);
        if ((info.liveServiceToken != null) && (!info.liveServiceToken.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 20),
                    info.liveServiceToken);
        }
        // Same rule as the int fields: a visitor id of 0L is omitted and comes back as 0 through
        // the optLong default.
        if (info.liveVisitorId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 214),
                    info.liveVisitorId);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{},
                222), info.smallAppJumpInfo);
        if (info.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 13),
                    info.webUriSourceType);
        }
        if ((info.callbackUrl != null) && (!info.callbackUrl.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 247),
                    info.callbackUrl);
        }
        if ((info.callbackUrlInfo != null) && (!info.callbackUrlInfo.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    202), info.callbackUrlInfo);
        }
        if (info.blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 218), info.blockCallbackIfSpam);
        }
        if (info.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 16), info.needDeeplinkReplaceAdapta);
        }
        if (info.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 97), info.interceptH5JumpAppMkt);
        }
        // These timing fields have non-zero parse fallbacks, so they are written unconditionally
        // to keep a 0 value from turning into the fallback after a round trip.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 131), info.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 117), info.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 159), info.playableDeeplinkLimitedTimeMs);
        if (info.isSupportKeepPlaying) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 215), info.isSupportKeepPlaying);
        }
        // This long also has a non-zero fallback on parse, so it is always written.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 70), info.keepPlayingBackOffTime);
        return json;
    }
}
