/*
 * Converts a CallerBlocklist.BlockConfig to and from JSON: a list of blocked class names and a
 * list of BlockedMethod entries. After a parse with non-null JSON, neither list is null, because
 * both are rebuilt even when the arrays are absent. Each method entry parses itself from its own
 * JSON object through BlockedMethod.parseJson. Writing passes both lists to JsonUtils.putValue as
 * they stand, with none of the empty checks that other parsers apply.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.context.CallerBlocklist;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseListInfo((CallerBlocklist.BlockConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildListInfoJson((CallerBlocklist.BlockConfig) jsonModel, json);
    }

    private static void parseListInfo(CallerBlocklist.BlockConfig blockConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before reading, so entries from an earlier parse do not survive.
        // With no array present, it stays empty.
        blockConfig.blockedClasses = new ArrayList();
        JSONArray classArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 29));
        if (classArray != null) {
            for (int i = 0; i < classArray.length(); i++) {
                // Each element is cast to String, so a non-string element such as a number throws
                // ClassCastException here.
                blockConfig.blockedClasses.add((String) classArray.opt(i));
            }
        }
        blockConfig.blockedMethods = new ArrayList();
        JSONArray methodArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 119));
        if (methodArray != null) {
            for (int i = 0; i < methodArray.length(); i++) {
                CallerBlocklist.BlockConfig.BlockedMethod blockedMethod = new CallerBlocklist.BlockConfig.BlockedMethod();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to BlockedMethod.parseJson. Once that call returns, the entry is
                // added, so the list gets one entry per array element.
                blockedMethod.parseJson(methodArray.optJSONObject(i));
                blockConfig.blockedMethods.add(blockedMethod);
            }
        }
    }

    private static JSONObject buildListInfoJson(CallerBlocklist.BlockConfig blockConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 106), blockConfig.blockedClasses);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 66), blockConfig.blockedMethods);
        return json;
    }
}
