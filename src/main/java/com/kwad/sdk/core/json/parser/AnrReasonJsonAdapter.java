/*
 * Copies the three text fields of an AnrReason to and from a JSONObject. fromJson and toJson cast
 * the model and hand off to readFields and writeFields, which use one key per field, each key
 * produced by a StringDecoder call at run time. Reading turns absent or null values into empty
 * strings and writing leaves empty ones out, so an empty field survives a round trip as "".
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AnrReasonJsonAdapter implements JsonParser2 {
    /**
     * Throws ClassCastException if the model is not an AnrReason; a null json leaves the model
     * untouched.
     */
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject json) {
        readFields((AnrReason) jsonModel, json);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AnrReason) jsonModel, json);
    }

    private static void readFields(AnrReason anrReason, JSONObject json) {
        if (json != null) {
            anrReason.mTag = json.optString(StringDecoder.decryptString(new byte[]{}, 120));
            // optString returns the text "null" for a JSON null value, so this maps both that and
            // a literal "null" string to "".
            if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
                anrReason.mTag = "";
            }
            anrReason.mShortMsg = json.optString(StringDecoder.decryptString(new byte[]{}, 250));
            if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
                anrReason.mShortMsg = "";
            }
            anrReason.mLongMsg = json.optString(StringDecoder.decryptString(new byte[]{}, 229));
            if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
                anrReason.mLongMsg = "";
            }
        }
    }

    private static JSONObject writeFields(AnrReason anrReason, JSONObject json) {
        // A new object is made when none is given, so the caller always gets a non-null result.
        if (json == null) {
            json = new JSONObject();
        }
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 235), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 33), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 170), anrReason.mLongMsg);
        }
        return json;
    }
}
