/*
 * Reads and writes the single int state of a PlayStateInfo, with the public JsonParser2 methods
 * casting the generic model and delegating to private typed helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.PlayStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayStateInfoJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PlayStateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayStateInfo) jsonModel, jSONObject);
    }

    private static void readFields(PlayStateInfo playStateInfo, JSONObject jSONObject) {
        // A null source leaves the existing state as it was.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value is not numeric.
        playStateInfo.state = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 127));
    }

    private static JSONObject writeFields(PlayStateInfo playStateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playStateInfo.state;
        // State 0 is left out on write and read back as 0, so it round-trips by absence.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 68), i);
        }
        return jSONObject;
    }
}
