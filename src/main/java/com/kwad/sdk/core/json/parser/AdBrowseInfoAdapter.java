/*
 * Maps an AdStyleInfo.AdBrowseInfo to and from a JSONObject. parseJson copies two int fields and
 * one string out of the object, and toJson writes them back while leaving out zero numbers and
 * empty text. Each key is produced by a decoder call where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdBrowseInfoAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdStyleInfo.AdBrowseInfo obj = (AdStyleInfo.AdBrowseInfo) model;
        // A null source leaves every field as it was, so values from an earlier parse survive a
        // parse of null.
        if (json == null) {
            return;
        }
        obj.enableAdBrowse = json.optInt(StringDecoder.decryptString(new byte[]{}, 227));
        obj.adBrowseDuration = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 38));
        obj.rewardDescription = json.optString(Base64Decryptor.decodeString(new byte[]{}, 13));
        // optString turns a JSON null into the text "null"; this check maps that, and also a real
        // "null" string, to the empty string.
        if (JSONObject.NULL.toString().equals(obj.rewardDescription)) {
            obj.rewardDescription = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdStyleInfo.AdBrowseInfo obj = (AdStyleInfo.AdBrowseInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is also what optInt returns for a missing key, so leaving it out keeps the output
        // small and a later parse still gives back 0.
        if (obj.enableAdBrowse != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 67), obj.enableAdBrowse);
        }
        if (obj.adBrowseDuration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 132), obj.adBrowseDuration);
        }
        if (obj.rewardDescription != null && !obj.rewardDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 81), obj.rewardDescription);
        }
        return json;
    }
}
