/*
 * Converts the two string fields of an EndTopToolBarInfo to and from a JSONObject; the JsonParser2
 * methods cast the model and delegate to private static helpers, so a model of another type throws
 * ClassCastException. Empty strings are neither written nor told apart from missing keys on read.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((EndTopToolBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((EndTopToolBarInfo) jsonModel, json);
    }

    /**
     * A null json leaves both fields as they were; otherwise each is read with optString, so a
     * missing key gives "" and a JSON null, which optString renders as "null", is also reset to
     * "".
     */
    private static void fillFromJson(EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = json.optString(Base64Decryptor.decodeString(new byte[0],4));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = json.optString(StringDecoder.decryptString(new byte[0],90));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    /**
     * Null and "" are both omitted, so a field holding either reads back as "" through
     * fillFromJson; a non-null json is filled in place and returned.
     */
    private static JSONObject toJsonObject(EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        if (!(callButtonDescription == null || callButtonDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],244), endTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (!(rewardIconUrl == null || rewardIconUrl.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],223), endTopToolBarInfo.rewardIconUrl);
        }
        return json;
    }
}
