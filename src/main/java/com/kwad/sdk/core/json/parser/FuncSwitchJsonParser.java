/*
 * Maps an ActivityConfig to and from JSON: a long switch value, a string list, lists of
 * ActivityTarget, ObjectInjection and ListInfo models, a byte count and a sample rate. Parsing
 * fills fields in order, rebuilding every list as a fresh ArrayList and letting each nested model
 * parse its own element. Writing adds the scalars only when non-zero and adds the four lists with
 * no check. The interface methods cast to ActivityConfig before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.ListInfo;
import com.kwad.sdk.inject.ObjectInjection;
import com.kwad.sdk.monitor.ActivityConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FuncSwitchJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ActivityConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ActivityConfig) model, json);
    }

    private static void parseFields(ActivityConfig activityConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key reads as 0 through optLong, the same value toJsonFields
        // leaves out.
        activityConfig.funcSwitch = json.optLong(StringDecoder.decryptString(new byte[]{}, 106));
        // Each list is reset before its key is checked, so absent arrays give empty lists, never
        // null or stale content.
        activityConfig.values = new ArrayList();
        JSONArray valueArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 203));
        if (valueArray != null) {
            for (int i = 0; i < valueArray.length(); i++) {
                // The cast needs string elements: a number or a JSON null element makes it throw
                // ClassCastException, stopping parsing midway with earlier fields already set.
                activityConfig.values.add((String) valueArray.opt(i));
            }
        }
        activityConfig.targets = new ArrayList();
        JSONArray targetArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 197));
        if (targetArray != null) {
            for (int i = 0; i < targetArray.length(); i++) {
                ActivityConfig.ActivityTarget target = new ActivityConfig.ActivityTarget();
                target.parseJson(targetArray.optJSONObject(i));
                activityConfig.targets.add(target);
            }
        }
        activityConfig.byteCount = json.optLong(StringDecoder.decryptString(new byte[]{}, 137));
        // optDouble yields NaN when the key is missing or not numeric, unlike the other scalars,
        // which default to 0.
        activityConfig.sampleRate = json.optDouble(StringDecoder.decryptString(new byte[]{}, 120));
        activityConfig.injections = new ArrayList();
        JSONArray injectionArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 45));
        if (injectionArray != null) {
            for (int i = 0; i < injectionArray.length(); i++) {
                ObjectInjection injection = new ObjectInjection();
                injection.parseJson(injectionArray.optJSONObject(i));
                activityConfig.injections.add(injection);
            }
        }
        activityConfig.listInfos = new ArrayList();
        JSONArray listInfoArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 243));
        if (listInfoArray != null) {
            for (int i = 0; i < listInfoArray.length(); i++) {
                ListInfo listInfo = new ListInfo();
                listInfo.parseJson(listInfoArray.optJSONObject(i));
                activityConfig.listInfos.add(listInfo);
            }
        }
    }

    private static JSONObject toJsonFields(ActivityConfig activityConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (activityConfig.funcSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 68), activityConfig.funcSwitch);
        }
        // The lists are written without a size or null check, so an empty list still gets its key.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 240), activityConfig.values);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 138), activityConfig.targets);
        if (activityConfig.byteCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 53), activityConfig.byteCount);
        }
        // A NaN sample rate from a missing key passes this test, since NaN != 0.0 is true, so it
        // reaches putValue.
        if (activityConfig.sampleRate != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 67), activityConfig.sampleRate);
        }
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 227), activityConfig.injections);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 57), activityConfig.listInfos);
        return json;
    }
}
