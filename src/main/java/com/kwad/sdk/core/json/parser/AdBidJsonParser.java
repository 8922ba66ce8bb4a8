/*
 * Copies an AdBid's creative id, two ecpm numbers, win-notice URL and material id between the
 * model object and a JSONObject, in both directions. parseJson and toJson cast the generic
 * JsonModel to AdBid and pass it to the private read and write helpers, so handing them any other
 * model type fails with a ClassCastException. Each JSON key comes from a StringDecoder or
 * Base64Decryptor call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonModelParser {
    /**
     * A null object returns at once and leaves every field as it was; otherwise each field is
     * overwritten, with optLong and optInt giving 0 and optString giving "" when a key is absent.
     */
    private static void readFromJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            return;
        }
        adBid.creativeId = json.optLong(StringDecoder.decryptString(new byte[]{}, 117));
        adBid.ecpm = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 204));
        adBid.bidEcpm = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 68));
        adBid.winNoticeUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 171));
        // optString turns a JSON null into the text "null", so that text is blanked to an empty
        // string; a real string value "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns the object it
     * used. Zero numbers and null or empty strings are skipped: an AdBid with ecpm 0 and bidEcpm
     * 150 adds only the bidEcpm key of the two.
     */
    private static JSONObject writeToJson(AdBid adBid, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (adBid.creativeId != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 25), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 7), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 240), adBid.bidEcpm);
        }
        String winNoticeUrl = adBid.winNoticeUrl;
        if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 74), adBid.winNoticeUrl);
        }
        String materialId = adBid.materialId;
        if (materialId != null && !materialId.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 88), adBid.materialId);
        }
        return result;
    }

    /**
     * The cast assumes the caller pairs this parser with an AdBid; nothing is checked before it.
     */
    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdBid) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdBid) jsonModel, json);
    }
}
