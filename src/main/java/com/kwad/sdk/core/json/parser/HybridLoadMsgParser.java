/*
 * Maps a HybridLoadMsg between the model and a JSONObject: six string fields (scene id, H5
 * version, interval, fail reason, URL and package URL) and three int fields (load type, state and
 * fail state). parseJson and toJson cast the JsonModel and delegate to readFields and writeFields,
 * each field using its own decoder call for its member name. Reading sets every field, with
 * missing strings as empty and missing or non-numeric ints as 0. Writing skips strings that are
 * null or empty and ints equal to 0, so these defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((HybridLoadMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((HybridLoadMsg) jsonModel, jSONObject);
    }

    private static void readFields(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // A null source leaves every field of the model unchanged.
        if (jSONObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty instead
        hybridLoadMsg.sceneId = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},101));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jSONObject.optString(StringDecoder.decryptString(new byte[]{},141));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt yields 0 when the member is absent or not a number; a numeric string is
        // converted, and a fractional value is truncated toward zero, so 2.9 becomes 2.
        hybridLoadMsg.loadType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{},116));
        hybridLoadMsg.state = jSONObject.optInt(StringDecoder.decryptString(new byte[]{},130));
        // interval is read as a string, not a number, so a numeric JSON value arrives as its text,
        // for example 250 becomes "250".
        hybridLoadMsg.interval = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},4));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{},211));
        hybridLoadMsg.failReason = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},173));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},77));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},19));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    private static JSONObject writeFields(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty strings are skipped as well as null ones, matching the reader, which turns a
        // missing member into an empty string.
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},138), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},119), hybridLoadMsg.h5Version);
        }
        // A loadType of 0 cannot be told apart from an absent one, so it is left out; a reader
        // using optInt gets 0 for the missing member anyway.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},62), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},159), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},255), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},243), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},199), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},202), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},182), hybridLoadMsg.packageUrl);
        }
        // Returns the object it filled, which is the caller's own object when one was passed.
        return jSONObject;
    }
}
