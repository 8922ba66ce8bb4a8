/*
 * Converts a JsAppInfo model to and from JSON, covering its SDK, app, device, OS, locale and
 * screen fields. parseJson copies values out of a JSONObject into the model, and buildJson writes
 * the model's values into a caller-supplied or new JSONObject. Both public methods cast the
 * generic JsonModel and pass it to a static helper, so the class holds no state between calls.
 * Every key is produced at call time by a StringDecoder or Base64Decryptor call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsAppInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast ties this parser to JsAppInfo: any other JsonModel passed in throws
        // ClassCastException before any field is read.
        parseAppInfo((JsAppInfo) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        // The model must be a JsAppInfo here as well. The returned object is the one the helper
        // fills, which can be the caller's own json.
        return buildAppInfoJson((JsAppInfo) model, json);
    }

    /**
     * Reads every field unconditionally, so each field is overwritten. A key missing from json
     * sets its string field to "" and its int field to 0; the old value is not kept.
     */
    private static void parseAppInfo(JsAppInfo jsAppInfo, JSONObject json) {
        // A null object leaves the model exactly as it was. A present but empty object instead
        // resets every field to "" or 0.
        if (json == null) {
            return;
        }
        jsAppInfo.sdkVersion = json.optString(Base64Decryptor.decodeString(new byte[0], 222));
        // org.json's optString turns a JSON null into the text "null". This check maps that text,
        // and a literal "null" string, to "" so callers see the same result as for a missing key.
        // For example, a null value gives "null" from optString, which becomes "" here.
        if (JSONObject.NULL.toString().equals(jsAppInfo.sdkVersion)) {
            jsAppInfo.sdkVersion = "";
        }
        // optInt yields 0 when the key is missing or its value can't be read as a number. So 0
        // doubles as the absent marker that buildAppInfoJson relies on when it skips zero values.
        jsAppInfo.sdkVersionCode = json.optInt(StringDecoder.decryptString(new byte[0], 29));
        jsAppInfo.sdkApiVersion = json.optString(Base64Decryptor.decodeString(new byte[0], 99));
        if (JSONObject.NULL.toString().equals(jsAppInfo.sdkApiVersion)) {
            jsAppInfo.sdkApiVersion = "";
        }
        jsAppInfo.sdkApiVersionCode = json.optInt(StringDecoder.decryptString(new byte[0], 225));
        jsAppInfo.sdkType = json.optInt(StringDecoder.decryptString(new byte[0], 78));
        jsAppInfo.appVersion = json.optString(StringDecoder.decryptString(new byte[0], 248));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appVersion)) {
            jsAppInfo.appVersion = "";
        }
        jsAppInfo.appName = json.optString(StringDecoder.decryptString(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appName)) {
            jsAppInfo.appName = "";
        }
        jsAppInfo.appId = json.optString(StringDecoder.decryptString(new byte[0], 15));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appId)) {
            jsAppInfo.appId = "";
        }
        jsAppInfo.globalId = json.optString(StringDecoder.decryptString(new byte[0], 192));
        if (JSONObject.NULL.toString().equals(jsAppInfo.globalId)) {
            jsAppInfo.globalId = "";
        }
        jsAppInfo.deviceId = json.optString(Base64Decryptor.decodeString(new byte[0], 46));
        if (JSONObject.NULL.toString().equals(jsAppInfo.deviceId)) {
            jsAppInfo.deviceId = "";
        }
        jsAppInfo.model = json.optString(Base64Decryptor.decodeString(new byte[0], 216));
        if (JSONObject.NULL.toString().equals(jsAppInfo.model)) {
            jsAppInfo.model = "";
        }
        jsAppInfo.brand = json.optString(Base64Decryptor.decodeString(new byte[0], 247));
        if (JSONObject.NULL.toString().equals(jsAppInfo.brand)) {
            jsAppInfo.brand = "";
        }
        jsAppInfo.osType = json.optInt(Base64Decryptor.decodeString(new byte[0], 98));
        jsAppInfo.osVersion = json.optString(Base64Decryptor.decodeString(new byte[0], 22));
        if (JSONObject.NULL.toString().equals(jsAppInfo.osVersion)) {
            jsAppInfo.osVersion = "";
        }
        jsAppInfo.osApi = json.optInt(Base64Decryptor.decodeString(new byte[0], 185));
        jsAppInfo.language = json.optString(StringDecoder.decryptString(new byte[0], 27));
        if (JSONObject.NULL.toString().equals(jsAppInfo.language)) {
            jsAppInfo.language = "";
        }
        jsAppInfo.locale = json.optString(StringDecoder.decryptString(new byte[0], 114));
        if (JSONObject.NULL.toString().equals(jsAppInfo.locale)) {
            jsAppInfo.locale = "";
        }
        jsAppInfo.screenWidth = json.optInt(StringDecoder.decryptString(new byte[0], 112));
        jsAppInfo.screenHeight = json.optInt(Base64Decryptor.decodeString(new byte[0], 234));
        jsAppInfo.statusBarHeight = json.optInt(StringDecoder.decryptString(new byte[0], 229));
        jsAppInfo.titleBarHeight = json.optInt(StringDecoder.decryptString(new byte[0], 188));
    }

    /**
     * Writes into the given object, or into a new one when json is null, and returns it. Keys
     * skipped here keep whatever the caller's object already held, because nothing is removed.
     */
    private static JSONObject buildAppInfoJson(JsAppInfo jsAppInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sdkVersion = jsAppInfo.sdkVersion;
        // Strings are written only when they are non-null and non-empty. A "" produced by parsing
        // (from a missing key or a JSON null) therefore leaves the key absent, and parsing the
        // result gives "" again.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 115), jsAppInfo.sdkVersion);
        }
        int sdkVersionCode = jsAppInfo.sdkVersionCode;
        // Ints follow the same rule with 0. For example, sdkVersionCode 0 is not written, and
        // parsing the output returns 0 through optInt's default.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 63), sdkVersionCode);
        }
        String sdkApiVersion = jsAppInfo.sdkApiVersion;
        if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 220), jsAppInfo.sdkApiVersion);
        }
        int sdkApiVersionCode = jsAppInfo.sdkApiVersionCode;
        if (sdkApiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 154), sdkApiVersionCode);
        }
        int sdkType = jsAppInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 197), sdkType);
        }
        String appVersion = jsAppInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 172), jsAppInfo.appVersion);
        }
        String appName = jsAppInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 203), jsAppInfo.appName);
        }
        String appId = jsAppInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 216), jsAppInfo.appId);
        }
        String globalId = jsAppInfo.globalId;
        if (globalId != null && !globalId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 217), jsAppInfo.globalId);
        }
        String deviceId = jsAppInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 213), jsAppInfo.deviceId);
        }
        String model = jsAppInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 166), jsAppInfo.model);
        }
        String brand = jsAppInfo.brand;
        if (brand != null && !brand.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 88), jsAppInfo.brand);
        }
        int osType = jsAppInfo.osType;
        if (osType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 51), osType);
        }
        String osVersion = jsAppInfo.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 152), jsAppInfo.osVersion);
        }
        int osApi = jsAppInfo.osApi;
        if (osApi != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 246), osApi);
        }
        String language = jsAppInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 194), jsAppInfo.language);
        }
        String locale = jsAppInfo.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 220), jsAppInfo.locale);
        }
        int screenWidth = jsAppInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 92), screenWidth);
        }
        int screenHeight = jsAppInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 149), screenHeight);
        }
        int statusBarHeight = jsAppInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 187), statusBarHeight);
        }
        int titleBarHeight = jsAppInfo.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 243), titleBarHeight);
        }
        // Each check is independent, so an empty or zero field never stops later fields from being
        // written.
        return json;
    }
}
