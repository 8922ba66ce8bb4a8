/*
 * Converts ABParams to and from JSON for the JsonParser2 interface. parseJson and toJson cast the
 * generic model to ABParams, so any other model type fails with ClassCastException, and then
 * delegate to the private reader and writer. Reading fills four int fields and one string, mapping
 * absent values to 0 or empty. Writing emits only the fields that differ from those values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

public final class ABParamsSerializer implements JsonParser2{
    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        readFields((ABParams) object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return writeFields((ABParams) object, jSONObject);
    }

    /**
     * A null JSON object leaves the model untouched rather than resetting its fields.
     */
    private static void readFields(ABParams object, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or the value cannot be read as a number.
        object.videoBlackAreaClick = jSONObject.optInt(StringCipher.decode(new byte[]{}, 99));
        object.videoBlackAreaNewStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        object.drawActionBarTimes = jSONObject.optString(StringDecoder.decode(new byte[]{}, 58));
        // optString renders a JSON null as the text of JSONObject.NULL. That text is replaced with
        // empty here so the field never holds it, and a genuine string with the same text is
        // cleared too.
        if (JSONObject.NULL.toString().equals(object.drawActionBarTimes)) {
            object.drawActionBarTimes = "";
        }
        object.showVideoAtH5 = jSONObject.optInt(StringCipher.decode(new byte[]{}, 240));
        object.playableStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 32));
    }

    /**
     * When given null, a fresh JSONObject is created and returned. Otherwise entries are added to
     * the caller's object and that same object is returned.
     */
    private static JSONObject writeFields(ABParams object, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero ints and null or empty strings are skipped, so a field holding 0 or empty never
        // appears in the output.
        if (object.videoBlackAreaClick != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 187), object.videoBlackAreaClick);
        }
        if (object.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), object.videoBlackAreaNewStyle);
        }
        if (object.drawActionBarTimes != null && !object.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), object.drawActionBarTimes);
        }
        if (object.showVideoAtH5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 247), object.showVideoAtH5);
        }
        if (object.playableStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), object.playableStyle);
        }
        return jSONObject;
    }
}
