/*
 * Converts a splash preload entry (SplashPreloadManager.PreLoadItem) to and from JSON; the entry
 * holds two long times, a string id and an int material type. parseJson overwrites each field from
 * the object. buildJson adds only the non-zero and non-empty fields to a given or new JSONObject
 * and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PreLoadItemParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parsePreLoadItem((SplashPreloadManager.PreLoadItem) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return buildPreLoadItemJson((SplashPreloadManager.PreLoadItem) model, json);
    }

    private static void parsePreLoadItem(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        // A null object leaves the item untouched. An object without these keys resets the times
        // and the type to 0 and the id to "".
        if (json == null) {
            return;
        }
        preLoadItem.cacheTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 231));
        preLoadItem.expiredTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 231));
        preLoadItem.preloadId = json.optString(StringDecoder.decryptString(new byte[0], 239));
        // optString returns "null" for a JSON null value; this check maps it to "" so it matches
        // the missing-key case.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = json.optInt(Base64Decryptor.decodeString(new byte[0], 89));
    }

    private static JSONObject buildPreLoadItemJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long cacheTime = preLoadItem.cacheTime;
        // Zero times are not written. Because optLong returns 0 for a missing key, parsing the
        // output yields 0 again.
        if (cacheTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 229), cacheTime);
        }
        long expiredTime = preLoadItem.expiredTime;
        if (expiredTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 46), expiredTime);
        }
        String preloadId = preLoadItem.preloadId;
        // An empty id is not written either, and it reads back as "" from optString's default.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 55), preLoadItem.preloadId);
        }
        int materialType = preLoadItem.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 51), materialType);
        }
        return json;
    }
}
