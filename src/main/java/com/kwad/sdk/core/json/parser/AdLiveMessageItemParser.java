/*
 * Reads and writes the two string fields of a live message item between a JSONObject and the
 * model. parseJson and toJson cast the generic JsonModel to the item type and hand off to
 * readFields and writeFields, so passing any other model type fails with ClassCastException.
 * Reading turns a JSON null into an empty string. Writing skips null or empty strings, so an empty
 * field comes back as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdLiveMessageItemParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, json);
    }

    /**
     * Leaves the model untouched when json is null; optString yields an empty string for a missing
     * key.
     */
    private static void readFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLiveMessageItemInfo.userName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 114));
        // optString returns the text "null" for a JSON null value, so this maps it back to empty;
        // a real string equal to "null" is cleared too.
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = json.optString(StringDecoder.decryptString(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    /**
     * Creates a new object only when none is passed; otherwise it adds keys into the caller's
     * object and returns that same object.
     */
    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String userName = adLiveMessageItemInfo.userName;
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 27), adLiveMessageItemInfo.userName);
        }
        String content = adLiveMessageItemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 182), adLiveMessageItemInfo.content);
        }
        return json;
    }
}
