/*
 * Copies three string fields between a JSON object and this model. parseJson reads each field with
 * optString, and toJson writes each one back with JsonUtils.putValue. The key for each field comes
 * from a separate runtime lookup on the read side and on the write side, so a change to a key on
 * one side must be mirrored on the other.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PayloadData implements JsonModel {
    public String data;
    public String remark;
    public String sourceId;

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null object leaves every field as it was.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, so a field assigned here is never
        // null.
        this.sourceId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 12));
        this.data = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 101));
        this.remark = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 140));
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 80), this.sourceId);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 46), this.data);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 207), this.remark);
        return jSONObject;
    }
}
