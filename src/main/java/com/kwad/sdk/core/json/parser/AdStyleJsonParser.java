/*
 * Maps an AdStyleInfo to and from a JSONObject using keys decoded at run time. Parsing builds five
 * new nested style objects, each parsing its own sub-object, and then reads one string and one
 * boolean. Serializing puts the five nested models and adds the string and the boolean only when
 * they are non-empty or true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * {@link com.kwad.sdk.core.response.model.AdStyleInfo}
 * 广告样式
 */
public final class AdStyleJsonParser implements JsonParser2 {

    /**
     * Throws ClassCastException unless the model is an AdStyleInfo; toJson has the same
     * requirement.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillStyleInfo((AdStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildStyleJson((AdStyleInfo) model, json);
    }

    /**
     * A null json returns at once and leaves every field as it was.
     */
    private static void fillStyleInfo(final AdStyleInfo info, final JSONObject json) {
        if (json == null) {
            return;
        }
        // Each nested field is replaced by a new object before its sub-object is parsed, so all
        // five are non-null afterwards even when a key is missing.
        info.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        info.playDetailInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{},
                220)));
        info.playEndInfo = new AdStyleInfo.PlayEndInfo();
        info.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                134)));
        info.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        info.feedAdInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                153)));
        info.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        info.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                115)));
        info.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        info.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                87)));
        // optString gives "" for a missing key but the text "null" for a JSON null. The check
        // below turns that text into "", which also clears a literal string "null".
        info.playableExtraData = json.optString(Base64Decryptor.decodeString(new byte[]{},
                90));
        if (JSONObject.NULL.toString().equals(info.playableExtraData)) {
            info.playableExtraData = "";
        }
        info.slideClick = json.optBoolean(StringDecoder.decryptString(new byte[]{},
                108));
    }

    /**
     * Returns the json passed in, or a new one when it is null.
     */
    private static JSONObject buildStyleJson(final AdStyleInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{},
                241), info.playDetailInfo);
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{},
                102), info.playEndInfo);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{},
                250), info.feedAdInfo);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{},
                169), info.adBrowseInfo);
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{},
                77), info.extraDisplayInfo);
        // Null and empty text are skipped, which matches the "" that parsing stores for a missing
        // or null value.
        if (info.playableExtraData != null
                && !info.playableExtraData.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    2), info.playableExtraData);
        }
        // A false value is left out, since optBoolean yields false again for a missing key.
        if (info.slideClick) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    147), info.slideClick);
        }
        return json;
    }
}
