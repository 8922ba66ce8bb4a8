/*
 * Converts a CachedResource to and from a JSONObject: a status code, content encoding, MIME type,
 * URL and a nested JsHandlerParams. parseJson and toJson cast the model and delegate to readFields
 * and writeFields. Scalars are read with 0 or "" defaults and written only when nonzero or
 * non-empty. The nested params object is always rebuilt when reading and always passed to
 * JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.offline.model.CachedResource;
import com.kwad.sdk.core.webview.offline.model.JsHandlerParams;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewResponseParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a CachedResource.
        readFields((CachedResource) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CachedResource) model, json);
    }

    private static void readFields(CachedResource cachedResource, JSONObject json) {
        // A null object leaves the resource, including its existing handlerParams, unchanged.
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric status.
        cachedResource.status = json.optInt(StringDecoder.decode(new byte[]{}, 239));
        cachedResource.contentEncoding = json.optString(Base64Decryptor.decrypt(new byte[]{}, 43));
        // The "null" text that optString gives for a JSON null is cleared so these strings hold
        // either real text or "".
        if (JSONObject.NULL.toString().equals(cachedResource.contentEncoding)) {
            cachedResource.contentEncoding = "";
        }
        cachedResource.mimeType = json.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(cachedResource.mimeType)) {
            cachedResource.mimeType = "";
        }
        cachedResource.url = json.optString(Base64Decryptor.decrypt(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(cachedResource.url)) {
            cachedResource.url = "";
        }
        // A new JsHandlerParams replaces the old one on every parse, so no values carry over from
        // an earlier parse.
        cachedResource.handlerParams = new JsHandlerParams();
        // When the key is missing or not an object, optJSONObject returns null, and null is what
        // JsHandlerParams.parseJson receives.
        cachedResource.handlerParams.parseJson(json.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 243)));
    }

    private static JSONObject writeFields(CachedResource cachedResource, JSONObject json) {
        // A null target gets a new object, so the return value is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 200 is written, while 0 is omitted and reads back as 0 through optInt's
        // default.
        if (cachedResource.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 95), cachedResource.status);
        }
        // Null and empty strings are skipped, so an unset contentEncoding, mimeType or url
        // produces no key.
        if (cachedResource.contentEncoding != null && !cachedResource.contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), cachedResource.contentEncoding);
        }
        if (cachedResource.mimeType != null && !cachedResource.mimeType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), cachedResource.mimeType);
        }
        if (cachedResource.url != null && !cachedResource.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), cachedResource.url);
        }
        // handlerParams is handed to putModel with no local check, whether or not readFields has
        // set it.
        JsonUtils.putModel(json, Base64Decryptor.decrypt(new byte[]{}, 147), cachedResource.handlerParams);
        return json;
    }
}
