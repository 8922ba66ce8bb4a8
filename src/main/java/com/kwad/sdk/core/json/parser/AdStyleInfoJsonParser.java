/*
 * Maps a SdkInfo.AdStyleInfo to and from a JSONObject for the JsonParser2 interface. It holds one
 * int style and eight text fields, title and firstText through eighthText. parseJson and toJson
 * cast the model and delegate to readFromJson and writeToJson, which share no state. Reading turns
 * missing or JSON-null strings into empty strings. Writing skips empty strings and a zero style,
 * so a field left empty by reading adds no key on output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.SdkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdStyleInfoJsonParser implements JsonParser2 {
    // optString yields "null" for JSON null values; those are stored as empty strings
    private static void readFromJson(SdkInfo.AdStyleInfo SdkInfo, JSONObject jsonObject) {
        // With a null object nothing is read, and the fields keep whatever values they had before,
        // including null strings.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not a number.
        SdkInfo.style = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 211));
        // optString returns "" for a missing key and the text "null" for a JSON null. Example:
        // {title: null} first yields "null", and the check below turns it into "".
        SdkInfo.title = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 14));
        // The comparison is on text, so a payload whose title really is the string "null" is also
        // emptied.
        if (JSONObject.NULL.toString().equals(SdkInfo.title)) {
            SdkInfo.title = "";
        }
        SdkInfo.firstText = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(SdkInfo.firstText)) {
            SdkInfo.firstText = "";
        }
        SdkInfo.secondText = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(SdkInfo.secondText)) {
            SdkInfo.secondText = "";
        }
        SdkInfo.thirdText = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(SdkInfo.thirdText)) {
            SdkInfo.thirdText = "";
        }
        SdkInfo.fourthText = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(SdkInfo.fourthText)) {
            SdkInfo.fourthText = "";
        }
        SdkInfo.fifthText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(SdkInfo.fifthText)) {
            SdkInfo.fifthText = "";
        }
        SdkInfo.sixthText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(SdkInfo.sixthText)) {
            SdkInfo.sixthText = "";
        }
        SdkInfo.seventhText = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(SdkInfo.seventhText)) {
            SdkInfo.seventhText = "";
        }
        SdkInfo.eighthText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(SdkInfo.eighthText)) {
            SdkInfo.eighthText = "";
        }
    }

    /**
     * A null target is replaced by a new JSONObject, and a given one is filled in place. Each text
     * field is checked for both null and empty, so a model that was never parsed, with null
     * strings, writes no text keys.
     */
    private static JSONObject writeToJson(SdkInfo.AdStyleInfo SdkInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A style of 0 is treated as unset and omitted.
        if (SdkInfo.style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 214), SdkInfo.style);
        }
        if (SdkInfo.title != null && !SdkInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 223), SdkInfo.title);
        }
        if (SdkInfo.firstText != null && !SdkInfo.firstText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 112), SdkInfo.firstText);
        }
        if (SdkInfo.secondText != null && !SdkInfo.secondText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 45), SdkInfo.secondText);
        }
        if (SdkInfo.thirdText != null && !SdkInfo.thirdText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 198), SdkInfo.thirdText);
        }
        if (SdkInfo.fourthText != null && !SdkInfo.fourthText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 141), SdkInfo.fourthText);
        }
        if (SdkInfo.fifthText != null && !SdkInfo.fifthText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 214), SdkInfo.fifthText);
        }
        if (SdkInfo.sixthText != null && !SdkInfo.sixthText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 18), SdkInfo.sixthText);
        }
        if (SdkInfo.seventhText != null && !SdkInfo.seventhText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 85), SdkInfo.seventhText);
        }
        if (SdkInfo.eighthText != null && !SdkInfo.eighthText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 254), SdkInfo.eighthText);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be an AdStyleInfo, or the cast throws ClassCastException.
        readFromJson((SdkInfo.AdStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((SdkInfo.AdStyleInfo) model, json);
    }
}
