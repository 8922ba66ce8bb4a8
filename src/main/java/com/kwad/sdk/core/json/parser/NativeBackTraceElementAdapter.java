/*
 * Serializes a NativeBackTraceElement, made of a build id string and a pc string, to and from
 * JSON. Reading uses optString, which gives an empty string for missing keys, and also turns the
 * literal text "null" into an empty string. Writing adds a string only when it is neither null nor
 * empty. Empty and null therefore both come out as an absent key, and read back as an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeBackTraceElementAdapter implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        NativeBackTraceElement nativeBackTraceElement = (NativeBackTraceElement) jsonModel;
        readFrom(nativeBackTraceElement, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        NativeBackTraceElement nativeBackTraceElement = (NativeBackTraceElement) jsonModel;
        return writeTo(nativeBackTraceElement, json);
    }

    private static void readFrom(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; store an empty string instead
        nativeBackTraceElement.mBuildId = json.optString(StringDecoder.decryptString(new byte[]{}, 8));
        // The check compares against the text of JSONObject.NULL, so a real string value "null" is
        // also turned into an empty string.
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        // The pc value gets the same treatment: a missing key gives "" from optString, and a JSON
        // null gives "null", which is then cleared.
        nativeBackTraceElement.mPc = json.optString(Base64Decryptor.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject writeTo(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String buildId = nativeBackTraceElement.mBuildId;
        // Example: a build id read as "null" becomes "" and is then left out here, so a round trip
        // drops the key entirely.
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 194), nativeBackTraceElement.mBuildId);
        }
        String pc = nativeBackTraceElement.mPc;
        // A null pc is skipped as well, so toJson does not fail on an element whose strings were
        // never set.
        if (pc != null && !pc.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 1), nativeBackTraceElement.mPc);
        }
        return json;
    }
}
