/*
 * Converts a SplashWebMonitorInfo record, with event, url and sceneId strings and status,
 * durationMs and timeType numbers, between the model and a JSONObject. The overridden methods cast
 * and forward to the static helpers. Reading uses the opt getters, so an absent key gives "" for a
 * string and 0 for a number instead of throwing. Writing follows the reverse rule and drops empty
 * strings and zero numbers, so after a round trip zero and absent cannot be told apart.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((SplashWebMonitorInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((SplashWebMonitorInfo) jsonmodel, jsonobject);
    }

    private static void readFields(SplashWebMonitorInfo splashwebmonitorinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        splashwebmonitorinfo.event = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(splashwebmonitorinfo.event)) {
            splashwebmonitorinfo.event = "";
        }
        // optInt also accepts numbers stored as strings or doubles and truncates them, so "3" and
        // 3.7 both read as 3; any value that cannot be converted gives 0.
        splashwebmonitorinfo.status = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 5));
        splashwebmonitorinfo.url = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(splashwebmonitorinfo.url)) {
            splashwebmonitorinfo.url = "";
        }
        splashwebmonitorinfo.sceneId = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(splashwebmonitorinfo.sceneId)) {
            splashwebmonitorinfo.sceneId = "";
        }
        // durationMs is read as a long, so values beyond the int range are kept; a missing key
        // gives 0L.
        splashwebmonitorinfo.durationMs = jsonobject.optLong(StringDecryptor.decryptString(new byte[]{}, 10));
        splashwebmonitorinfo.timeType = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 127));
    }

    private static JSONObject writeFields(SplashWebMonitorInfo splashwebmonitorinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (splashwebmonitorinfo.event != null && !splashwebmonitorinfo.event.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 51), splashwebmonitorinfo.event);
        }
        // A status of 0 is not written, so a later read finds the key missing and gets 0 back,
        // which keeps the round trip consistent.
        if (splashwebmonitorinfo.status != 0) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 172), splashwebmonitorinfo.status);
        }
        if (splashwebmonitorinfo.url != null && !splashwebmonitorinfo.url.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 42), splashwebmonitorinfo.url);
        }
        if (splashwebmonitorinfo.sceneId != null && !splashwebmonitorinfo.sceneId.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 114), splashwebmonitorinfo.sceneId);
        }
        // The same zero rule applies to durationMs and timeType: a durationMs of 1500 is written,
        // while 0 is left out.
        if (splashwebmonitorinfo.durationMs != 0) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 254), splashwebmonitorinfo.durationMs);
        }
        if (splashwebmonitorinfo.timeType != 0) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 55), splashwebmonitorinfo.timeType);
        }
        return jsonobject;
    }
}
