/*
 * Supplies the parameter-extraction step for a ParamJsHandler, registered under a fixed bridge
 * key.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.ParamJsHandler;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

import com.kwad.sdk.core.response.model.JsonParseable;

public final class JsonParamHandler extends ParamJsHandler {
    @Override
    public final String parseParam(String str) {
        try {
            Params params = new Params();
            params.parseJson(new JSONObject(str));
            return params.result;
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64Decryptor.decodeString(new byte[]{}, 184);
    }

    @KsJson
    public static class Params extends JsonParseable {
        public String result;
    }
}
