/*
 * Reads and writes the timestamp and count of a LocalSplashConfig as a JSON object through the
 * JsonParser2 interface. parseJson and toJson cast the generic model and delegate to the private
 * static helpers, so any other model type throws ClassCastException. Each key is fetched from a
 * decoder call at the point of use. Zero values are left out on write, and optLong and optInt
 * return 0 for a missing key, so they read back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.splashscreen.local.LocalSplashConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class LocalSplashInfoParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((LocalSplashConfig) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((LocalSplashConfig) model, json);
    }

    private static void parseFields(LocalSplashConfig localSplashConfig,
                                    JSONObject json) {
        // A null object leaves the config's fields as they were rather than resetting them.
        if (json == null) {
            return;
        }

        localSplashConfig.timestamp = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 107));
        localSplashConfig.count = json.optInt(StringDecoder.decryptString(new byte[]{}, 207));
    }

    private static JSONObject buildJson(LocalSplashConfig localSplashConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (localSplashConfig.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 240), localSplashConfig.timestamp);
        }
        if (localSplashConfig.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 189), localSplashConfig.count);
        }
        return json;
    }
}
