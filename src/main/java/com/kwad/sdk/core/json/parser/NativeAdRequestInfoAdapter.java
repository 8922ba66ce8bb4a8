/*
 * Maps StatusInfo.NativeAdRequestInfo to and from JSON through a single nested style-control
 * model. The parse path creates that child and delegates to its parseJson, and the write path
 * stores the child with JsonUtils.putModel, so the nested layout is decided by the child's own
 * adapter.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdRequestInfoAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException if a model of another type reaches this adapter.
        StatusInfo.NativeAdRequestInfo nativeAdRequestInfo = (StatusInfo.NativeAdRequestInfo) jsonModel;
        readFrom(nativeAdRequestInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        StatusInfo.NativeAdRequestInfo nativeAdRequestInfo = (StatusInfo.NativeAdRequestInfo) jsonModel;
        return writeTo(nativeAdRequestInfo, json);
    }

    private static void readFrom(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The child is recreated on each read, so a read whose input lacks the nested object still
        // replaces an earlier child with a fresh one given null input.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 175)));
    }

    private static JSONObject writeTo(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the flat adapters, there is no default check here; whatever nativeAdStyleControl
        // holds, including null, goes to putModel.
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 185), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }
}
