/*
 * Converts a crash-settings model to and from JSON, holding one nested monitor config under a
 * single key. parseJson and toJson cast the generic model to CrashSettings and hand off to the
 * private static helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.CrashSettings;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CrashSettings) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashSettings) model, json);
    }

    private static void readFields(CrashSettings crashSettings, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh MonitorConfig replaces any previous one before parsing, so earlier settings are
        // discarded even when the nested object is absent.
        crashSettings.monitorConfig = new MonitorConfig();
        crashSettings.monitorConfig.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 217)));
    }

    private static JSONObject writeFields(CrashSettings crashSettings, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 206), crashSettings.monitorConfig);
        return json;
    }
}
