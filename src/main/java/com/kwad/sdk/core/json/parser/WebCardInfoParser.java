/*
 * Converts CardData to and from a JSONObject: three booleans plus showTitleBar, several ints, a
 * long, a string and a nested WebViewPageInfo. The JsonParser2 methods cast the model to CardData
 * and delegate to private static helpers. Most fields are written only when not 0, false or "",
 * and a missing key reads back as that default. index, showTitleBar, creativeId and adStyle are
 * instead read with a fallback parsed from a string constant and are always written, so a 0 or
 * false in the model survives a round trip and is not replaced by the fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebCardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((CardData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((CardData) jsonModel, json);
    }

    private static void fillFromJson(CardData jsonItem, JSONObject json) {
        if (json == null) {
            return;
        }
        jsonItem.hasAdTemplate = json.optBoolean(Base64Decryptor.decodeString(new byte[0],189));
        jsonItem.state = json.optInt(Base64Decryptor.decodeString(new byte[0],185));
        jsonItem.pageType = json.optInt(Base64Decryptor.decodeString(new byte[0],83));
        // The two-argument optInt returns the given fallback instead of 0 when the key is missing
        // or unreadable; the fallback string is parsed again on every call.
        jsonItem.index = json.optInt(StringDecoder.decryptString(new byte[0],93), new Integer(Base64Decryptor.decodeString(new byte[0],38)).intValue());
        // A new WebViewPageInfo replaces any earlier one on every parse and receives whatever
        // optJSONObject returns, which is null when the key is missing or not an object.
        jsonItem.tkInfo = new WebViewPageInfo();
        jsonItem.tkInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[0],107)));
        // new Boolean(String) is true only for the text "true", ignoring case, so any other
        // constant gives a false fallback.
        jsonItem.showTitleBar = json.optBoolean(Base64Decryptor.decodeString(new byte[0],148), new Boolean(Base64Decryptor.decodeString(new byte[0],71)).booleanValue());
        jsonItem.creativeId = json.optLong(StringDecoder.decryptString(new byte[0],18), new Long(StringDecoder.decryptString(new byte[0],167)).longValue());
        jsonItem.cardName = json.optString(Base64Decryptor.decodeString(new byte[0],248));
        if (JSONObject.NULL.toString().equals(jsonItem.cardName)) {
            jsonItem.cardName = "";
        }
        jsonItem.pageSubType = json.optInt(StringDecoder.decryptString(new byte[0],211));
        jsonItem.adStyle = json.optInt(Base64Decryptor.decodeString(new byte[0],171), new Integer(StringDecoder.decryptString(new byte[0],83)).intValue());
        jsonItem.hasExtraCard = json.optBoolean(Base64Decryptor.decodeString(new byte[0],129));
        jsonItem.hasBackground = json.optBoolean(StringDecoder.decryptString(new byte[0],184));
    }

    private static JSONObject toJsonObject(CardData cardData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (cardData.hasAdTemplate) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],181), cardData.hasAdTemplate);
        }
        if (cardData.state != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],228), cardData.state);
        }
        if (cardData.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],220), cardData.pageType);
        }
        // index is written even when 0 because fillFromJson would otherwise substitute its
        // fallback; showTitleBar and creativeId below are written without a check for the same
        // reason, and tkInfo is passed to JsonUtils.putJsonModel with no null check.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],18), cardData.index);
        JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[0],111), cardData.tkInfo);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],87), cardData.showTitleBar);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],50), cardData.creativeId);
        String str = cardData.cardName;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],226), cardData.cardName);
        }
        if (cardData.pageSubType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],71), cardData.pageSubType);
        }
        // adStyle is also always written, since a missing key would read back as its fallback
        // rather than 0.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],122), cardData.adStyle);
        if (cardData.hasExtraCard) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],197), cardData.hasExtraCard);
        }
        if (cardData.hasBackground) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],54), cardData.hasBackground);
        }
        return json;
    }
}
