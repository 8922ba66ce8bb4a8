/*
 * Wraps another JsonModel together with a result code. toJson writes that code plus the inner
 * model's JSON under a second key through JsonUtils.putJsonModel, and parseJson ignores its input.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {
    public final JsonModel inner;
    public final int result;

    public ResultWrapper(JsonModel jsonModel) {
        // Every wrapper gets result 1 whatever the inner model holds, and the constructor offers
        // no way to set another code.
        this.result = 1;
        this.inner = jsonModel;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 139), this.result);
        // The inner model is serialized only when toJson runs, so changes made to it before then
        // appear in the output.
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 0), this.inner);
        return jSONObject;
    }
}
