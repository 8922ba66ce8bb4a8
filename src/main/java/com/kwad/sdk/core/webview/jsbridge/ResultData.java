/*
 * Carries a result code and a message that are fixed at construction. toJson writes both under
 * looked-up keys, and parseJson is empty, so JSON input never changes an instance.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ResultData implements JsonModel {
    private final int result;
    private final String message;

    /**
     * No setters exist, so these two values are the only ones any serialized copy of this instance
     * can show.
     */
    public ResultData(int i, String str) {
        this.result = i;
        this.message = str;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // The int goes into the JSON as a number, not as text.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 152), this.result);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 161), this.message);
        return jSONObject;
    }
}
