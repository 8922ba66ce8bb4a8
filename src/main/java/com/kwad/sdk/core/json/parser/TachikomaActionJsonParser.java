/*
 * Converts a TachikomaAction, with string actionName and extraData and int actionType and
 * actionValue, to and from a JSONObject for the JsonParser2 interface. parseJson and toJson cast
 * the model and delegate to readFromJson and writeToJson. Reading stores absent or JSON-null
 * strings as "" and absent numbers as 0. Writing treats "" and 0 as unset and emits no key for
 * them.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaActionJsonParser implements JsonParser2 {
    // optString yields "null" for JSON null values; those are stored as empty strings
    private static void readFromJson(TachikomaAction tachikomaAction, JSONObject jsonObject) {
        // With a null object all four fields keep their previous values, which may be null
        // strings.
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "" and a JSON null gives the text "null", which the next check
        // clears. A genuine string "null" is cleared as well.
        tachikomaAction.actionName = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(tachikomaAction.actionName)) {
            tachikomaAction.actionName = "";
        }
        // optInt turns a missing or non-numeric value into 0, and the same holds for actionValue
        // on the next line.
        tachikomaAction.actionType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 13));
        tachikomaAction.actionValue = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 107));
        // extraData is read as plain text, so a nested JSON object under this key comes back as
        // its string form.
        tachikomaAction.extraData = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(tachikomaAction.extraData)) {
            tachikomaAction.extraData = "";
        }
    }

    private static JSONObject writeToJson(TachikomaAction tachikomaAction, JSONObject jsonObject) {
        // A null target is replaced with a new JSONObject, and a given one is filled in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The null check comes first because fields are null when readFromJson was skipped or
        // never called.
        if (tachikomaAction.actionName != null && !tachikomaAction.actionName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 74), tachikomaAction.actionName);
        }
        // A 0 actionType or actionValue is omitted. For example, an action with type 0 and value 5
        // writes only the value key.
        if (tachikomaAction.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 218), tachikomaAction.actionType);
        }
        if (tachikomaAction.actionValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 239), tachikomaAction.actionValue);
        }
        if (tachikomaAction.extraData != null && !tachikomaAction.extraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 39), tachikomaAction.extraData);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any model other than TachikomaAction causes a ClassCastException.
        readFromJson((TachikomaAction) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((TachikomaAction) model, json);
    }
}
