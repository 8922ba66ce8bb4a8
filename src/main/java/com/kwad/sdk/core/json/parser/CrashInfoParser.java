/*
 * Maps CrashInfo to and from JSON for the JsonParser2 interface: three string lists and a double
 * ratio. Parsing always replaces each list with a new ArrayList, filled from the matching JSON
 * array when present and left empty when not. Building writes all four values with no default
 * check.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashInfo;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m, JSONObject jSONObject) {
        parseFields((CrashInfo) m, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel m, JSONObject jSONObject) {
        return buildJson((CrashInfo) m, jSONObject);
    }

    private static void parseFields(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced even when the array is missing, so after a parse it is empty at
        // worst, never null.
        crashInfo.firstList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 17));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Every element is cast to String, so a number, object or JSON null in the array
                // throws ClassCastException and stops the parse with the earlier lists already
                // set.
                crashInfo.firstList.add((String) optJSONArray.opt(i));
            }
        }
        crashInfo.secondList = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 137));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashInfo.secondList.add((String) optJSONArray2.opt(i2));
            }
        }
        crashInfo.thirdList = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 160));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashInfo.thirdList.add((String) optJSONArray3.opt(i3));
            }
        }
        // The fallback for an absent or non-numeric value is parsed from a decoded string on each
        // call, and a string that is not a number would throw NumberFormatException here.
        crashInfo.ratio = jSONObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 147), new Double(StringDecoder.decryptString(new byte[]{}, 77)).doubleValue());
    }

    private static JSONObject buildJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Lists are passed on even when empty; putValue decides how they become JSON arrays.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 139), crashInfo.firstList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 250), crashInfo.secondList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 36), crashInfo.thirdList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 54), crashInfo.ratio);
        return jSONObject;
    }
}
