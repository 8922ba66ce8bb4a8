/*
 * Reads and writes AdLabelImpl fields as JSON for the JsonParser2 interface, casting the incoming
 * model so that only AdLabelImpl instances are accepted. The reader fills two ints, five strings
 * and one long, replacing the text form of JSON null with empty. The writer skips zero numbers and
 * null or empty strings, reusing the passed JSONObject or creating one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public final class AdLabelSerializer implements JsonParser2{
    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        readFields((AdLabelImpl) object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return writeFields((AdLabelImpl) object, jSONObject);
    }

    /**
     * Returns early on null input, keeping any values the model already had.
     */
    private static void readFields(AdLabelImpl object, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        object.thirdAge = jSONObject.optInt(StringCipher.decode(new byte[]{}, 233));
        object.thirdGender = jSONObject.optInt(StringCipher.decode(new byte[]{}, 243));
        object.thirdInterest = jSONObject.optString(StringDecoder.decode(new byte[]{}, 33));
        // Each string field repeats the same step: optString returns the text of JSONObject.NULL
        // for a JSON null value, and that is stored as empty instead.
        if (JSONObject.NULL.toString().equals(object.thirdInterest)) {
            object.thirdInterest = "";
        }
        object.prevTitle = jSONObject.optString(StringCipher.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(object.prevTitle)) {
            object.prevTitle = "";
        }
        object.postTitle = jSONObject.optString(StringCipher.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(object.postTitle)) {
            object.postTitle = "";
        }
        object.historyTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(object.historyTitle)) {
            object.historyTitle = "";
        }
        object.channel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(object.channel)) {
            object.channel = "";
        }
        // optLong gives 0 for a missing or non-numeric value, which the writer then leaves out.
        object.cpmBidFloor = jSONObject.optLong(StringCipher.decode(new byte[]{}, 215));
    }

    /**
     * The output holds only non-default values. An object with every field at 0 or empty yields an
     * empty new JSON object, or leaves the caller's object unchanged.
     */
    private static JSONObject writeFields(AdLabelImpl object, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (object.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), object.thirdAge);
        }
        if (object.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 176), object.thirdGender);
        }
        // Strings need both checks: null would otherwise reach putValue, and empty is what the
        // reader stores for missing or null input.
        if (object.thirdInterest != null && !object.thirdInterest.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), object.thirdInterest);
        }
        if (object.prevTitle != null && !object.prevTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 37), object.prevTitle);
        }
        if (object.postTitle != null && !object.postTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 192), object.postTitle);
        }
        if (object.historyTitle != null && !object.historyTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 167), object.historyTitle);
        }
        if (object.channel != null && !object.channel.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 9), object.channel);
        }
        // The long is compared with 0 like the int fields, so a floor of exactly 0 is not written.
        if (object.cpmBidFloor != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 83), object.cpmBidFloor);
        }
        return jSONObject;
    }
}
