/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject. parseJson and toJson cast the model
 * and pass it to two static helpers, which read or write each field under a key produced at run
 * time by StringDecoder or Base64Decryptor. Reading fills the object in place and builds new
 * nested AdShowVideoH5Info and NativeAdInfo objects, each of which parses its own sub-object.
 * Writing adds entries to the given object, or to a new one when none is given, and leaves out
 * most fields that hold zero or false.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * {@link com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo}
 */
public final class AdStyleConfJsonParser implements JsonParser2 {
    /**
     * Throws ClassCastException unless the model is an AdInfo.AdStyleConfInfo; toJson below has
     * the same requirement.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillStyleConfInfo((AdInfo.AdStyleConfInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildStyleConfJson((AdInfo.AdStyleConfInfo) model, json);
    }

    /**
     * A null json returns at once and leaves every field as it was. A missing key gives 0, 0L or
     * false, except for the three optInt calls that pass a default.
     */
    private static void fillStyleConfInfo(final AdInfo.AdStyleConfInfo info, final JSONObject json) {
        if (json == null) {
            return;
        }
        // The default is the decoded text parsed as a decimal int by new Integer, which throws
        // NumberFormatException if that text is not one. It is computed on every call, even when
        // the key is present.
        info.fullScreenSkipShowTime = json.optInt(StringDecoder.decryptString(new byte[]{},
                116), new Integer(Base64Decryptor.decodeString(new byte[]{}, 222)).intValue());
        info.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decryptString(new byte[]{},
                206), new Integer(Base64Decryptor.decodeString(new byte[]{}, 0)).intValue());
        // optLong with no default gives 0L when the key is missing or its value cannot be read as
        // a number, and toJson treats 0L as unset.
        info.closeDelaySeconds = json.optLong(Base64Decryptor.decodeString(new byte[]{},
                114));
        info.playableCloseSeconds = json.optLong(StringDecoder.decryptString(new byte[]{},
                144));
        info.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decryptString(new byte[]{},
                106));
        // The field gets a new object before parsing, so it is non-null afterwards even when
        // optJSONObject returns null for a missing key; any earlier nested object is replaced.
        info.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        info.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                85)));
        info.adPushSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{},
                252));
        info.adPushShowAfterTime = json.optInt(StringDecoder.decryptString(new byte[]{},
                65));
        // Like the first two fields, the interval has a decoded default, and toJson writes it
        // without a zero check.
        info.adPushIntervalTime = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                250), new Integer(StringDecoder.decryptString(new byte[]{}, 218)).intValue());
        // NativeAdInfo follows the same pattern as adShowVideoH5Info above.
        info.nativeAdInfo = new AdInfo.NativeAdInfo();
        info.nativeAdInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{},
                76)));
        info.useNativeForOuterLiveAd = json.optBoolean(Base64Decryptor.decodeString(new byte[]{},
                184));
        info.adPushDownloadJumpType = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                66));
        info.actionBarType = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                246));
        info.endCardType = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                174));
        info.confirmCardType = json.optInt(Base64Decryptor.decodeString(new byte[]{},
                30));
        info.innerAdType = json.optInt(StringDecoder.decryptString(new byte[]{},
                78));
    }

    /**
     * Fills json, or a new JSONObject when it is null, and returns that object. Fields with a
     * decoded parse default are written unconditionally. The others are skipped at 0, 0L or false,
     * so a reader using the opt methods gets the plain default back for them.
     */
    private static JSONObject buildStyleConfJson(final AdInfo.AdStyleConfInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                130), info.fullScreenSkipShowTime);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                188), info.rewardSkipConfirmSwitch);
        // Skipping 0L loses nothing for such a reader, since optLong also returns 0L for an absent
        // key.
        if (info.closeDelaySeconds != 0L) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    92), info.closeDelaySeconds);
        }
        if (info.playableCloseSeconds != 0L) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    218), info.playableCloseSeconds);
        }
        // Booleans are written only when true, because optBoolean already returns false for a
        // missing key.
        if (info.rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    31), info.rewardVideoInteractSwitch);
        }
        // The nested model goes to JsonUtils.putModel without a null check here; null handling is
        // left to JsonUtils.
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{},
                28), info.adShowVideoH5Info);
        if (info.adPushSwitch) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    224), info.adPushSwitch);
        }
        if (info.adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    172), info.adPushShowAfterTime);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                27), info.adPushIntervalTime);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{},
                169), info.nativeAdInfo);
        if (info.useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    226), info.useNativeForOuterLiveAd);
        }
        if (info.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    45), info.adPushDownloadJumpType);
        }
        if (info.actionBarType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    221), info.actionBarType);
        }
        if (info.endCardType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    102), info.endCardType);
        }
        if (info.confirmCardType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    225), info.confirmCardType);
        }
        if (info.innerAdType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    114), info.innerAdType);
        }
        return json;
    }
}
