/*
 * Copies a DeviceInfoHandler.DeviceInfo to and from an org.json JSONObject, field by field. The
 * two public JsonParser2 overrides cast the generic JsonModel to DeviceInfo and hand it to a
 * private static reader or writer. The class holds no state, so one instance can serve any number
 * of calls. Reading overwrites every listed field of the model, using the org.json defaults for
 * missing keys. Writing adds only the fields that differ from those defaults, so an unset field
 * leaves no key. Each key name comes from a decoder call made at the time it is needed.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jshandler.DeviceInfoHandler;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Stateless: the public methods only dispatch, so all the behaviour is in the two private static
 * methods below.
 */
public final class AppInfoJsonParser2 implements JsonParser2 {
    /**
     * The cast comes before dispatch, so a JsonModel that is not a DeviceInfo fails with
     * ClassCastException before any field is touched.
     */
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }

    /**
     * Returns whatever the private writer returns: the passed JSONObject filled in, or a new
     * object when null was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DeviceInfoHandler.DeviceInfo) jsonModel, json);
    }

    /**
     * Fills deviceInfo from json in a fixed order and assigns each field even when its key is
     * absent. optString gives an empty string for a missing key, optInt gives 0 for a missing or
     * non-numeric value, and optBoolean gives false. Reading an empty object therefore resets
     * every field to its default rather than keeping the old values.
     */
    private static void readFromJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        // A null object is a no-op and the model keeps its current values, unlike an empty object,
        // which clears them.
        if (json == null) {
            return;
        }
        deviceInfo.sdkVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 197));
        // The text null, which is how JSONObject.NULL prints, is treated as no value and stored as
        // an empty string. For example, a stored string null ends up as an empty sdkVersion. Each
        // string field read below gets the same check right after its optString call.
        if (JSONObject.NULL.toString().equals(deviceInfo.sdkVersion)) {
            deviceInfo.sdkVersion = "";
        }
        // Int fields get no null-text check; a missing key or a non-numeric value such as "abc"
        // simply leaves 0.
        deviceInfo.sdkVersionCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 42));
        deviceInfo.sdkFlavor = json.optString(Base64Decryptor.decodeString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(deviceInfo.sdkFlavor)) {
            deviceInfo.sdkFlavor = "";
        }
        deviceInfo.apiVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(deviceInfo.apiVersion)) {
            deviceInfo.apiVersion = "";
        }
        deviceInfo.apiVersionCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 9));
        deviceInfo.sdkType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 251));
        deviceInfo.appVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
            deviceInfo.appName = "";
        }
        deviceInfo.appId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
            deviceInfo.appId = "";
        }
        deviceInfo.ext = json.optString(Base64Decryptor.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(deviceInfo.ext)) {
            deviceInfo.ext = "";
        }
        deviceInfo.uuid = json.optString(StringDecoder.decryptString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(deviceInfo.uuid)) {
            deviceInfo.uuid = "";
        }
        deviceInfo.pluginVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(deviceInfo.pluginVersion)) {
            deviceInfo.pluginVersion = "";
        }
        // The size is kept as a string, so any text, including a number with a unit, passes
        // through unchanged.
        deviceInfo.memorySize = json.optString(Base64Decryptor.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(deviceInfo.memorySize)) {
            deviceInfo.memorySize = "";
        }
        deviceInfo.cpuInfo = json.optString(StringDecoder.decryptString(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(deviceInfo.cpuInfo)) {
            deviceInfo.cpuInfo = "";
        }
        deviceInfo.model = json.optString(Base64Decryptor.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
            deviceInfo.model = "";
        }
        deviceInfo.romVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(deviceInfo.romVersion)) {
            deviceInfo.romVersion = "";
        }
        // osType is an int, so a value such as "1" given as a string is converted by optInt, while
        // unparseable text gives 0.
        deviceInfo.osType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 201));
        deviceInfo.osVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
            deviceInfo.osVersion = "";
        }
        deviceInfo.networkType = json.optInt(StringDecoder.decryptString(new byte[]{}, 15));
        deviceInfo.language = json.optString(StringDecoder.decryptString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
            deviceInfo.language = "";
        }
        deviceInfo.locale = json.optString(Base64Decryptor.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
            deviceInfo.locale = "";
        }
        deviceInfo.deviceId = json.optString(StringDecoder.decryptString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(deviceInfo.deviceId)) {
            deviceInfo.deviceId = "";
        }
        // A missing or non-boolean value gives false, and toJson never writes false back, so false
        // and absent look the same from outside.
        deviceInfo.trackEnabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 115));
        deviceInfo.screenWidth = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 199));
        deviceInfo.screenHeight = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 255));
        deviceInfo.wifiMac = json.optString(Base64Decryptor.decodeString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(deviceInfo.wifiMac)) {
            deviceInfo.wifiMac = "";
        }
        deviceInfo.oaid = json.optString(Base64Decryptor.decodeString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
            deviceInfo.oaid = "";
        }
        deviceInfo.meid = json.optString(Base64Decryptor.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(deviceInfo.meid)) {
            deviceInfo.meid = "";
        }
        deviceInfo.serialNumber = json.optString(Base64Decryptor.decodeString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(deviceInfo.serialNumber)) {
            deviceInfo.serialNumber = "";
        }
        // Bar heights, like the screen size above, read as 0 when absent, and toJson treats 0 as
        // unset and will not write it back.
        deviceInfo.statusBarHeight = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 21));
        deviceInfo.titleBarHeight = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 192));
        // The last field read; each assignment is independent, so the order of these blocks does
        // not affect the result.
        deviceInfo.channel = json.optString(StringDecoder.decryptString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(deviceInfo.channel)) {
            deviceInfo.channel = "";
        }
    }

    /**
     * Writes each field of deviceInfo into json only when it differs from its default: non-null
     * and non-empty for strings, non-zero for ints, and true for the boolean. For example,
     * screenWidth 0 and an empty appName add no keys, while screenWidth 1080 adds one. Entries
     * already present in a passed-in json are not removed here.
     */
    private static JSONObject toJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        // Callers may pass null and still get a result. A non-null argument is filled in place and
        // returned, so several writes can be merged into one object.
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and empty strings are skipped, so a string field that was never set or was
        // cleared by reading adds no key.
        if (deviceInfo.sdkVersion != null && !deviceInfo.sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 52), deviceInfo.sdkVersion);
        }
        // Zero is the only int value skipped; negative numbers such as -1 are still written.
        if (deviceInfo.sdkVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 114), deviceInfo.sdkVersionCode);
        }
        if (deviceInfo.sdkFlavor != null && !deviceInfo.sdkFlavor.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 22), deviceInfo.sdkFlavor);
        }
        if (deviceInfo.apiVersion != null && !deviceInfo.apiVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 117), deviceInfo.apiVersion);
        }
        if (deviceInfo.apiVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 173), deviceInfo.apiVersionCode);
        }
        if (deviceInfo.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 122), deviceInfo.sdkType);
        }
        if (deviceInfo.appVersion != null && !deviceInfo.appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 108), deviceInfo.appVersion);
        }
        if (deviceInfo.appName != null && !deviceInfo.appName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 96), deviceInfo.appName);
        }
        if (deviceInfo.appId != null && !deviceInfo.appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 236), deviceInfo.appId);
        }
        if (deviceInfo.ext != null && !deviceInfo.ext.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 247), deviceInfo.ext);
        }
        if (deviceInfo.uuid != null && !deviceInfo.uuid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 4), deviceInfo.uuid);
        }
        if (deviceInfo.pluginVersion != null && !deviceInfo.pluginVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 74), deviceInfo.pluginVersion);
        }
        if (deviceInfo.memorySize != null && !deviceInfo.memorySize.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 112), deviceInfo.memorySize);
        }
        if (deviceInfo.cpuInfo != null && !deviceInfo.cpuInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 153), deviceInfo.cpuInfo);
        }
        if (deviceInfo.model != null && !deviceInfo.model.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 252), deviceInfo.model);
        }
        if (deviceInfo.romVersion != null && !deviceInfo.romVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 117), deviceInfo.romVersion);
        }
        if (deviceInfo.osType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 245), deviceInfo.osType);
        }
        if (deviceInfo.osVersion != null && !deviceInfo.osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 228), deviceInfo.osVersion);
        }
        if (deviceInfo.networkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 67), deviceInfo.networkType);
        }
        if (deviceInfo.language != null && !deviceInfo.language.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 179), deviceInfo.language);
        }
        if (deviceInfo.locale != null && !deviceInfo.locale.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 239), deviceInfo.locale);
        }
        if (deviceInfo.deviceId != null && !deviceInfo.deviceId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 151), deviceInfo.deviceId);
        }
        // Only true is written; an absent key is read back by optBoolean as false, so nothing is
        // lost for the false case.
        if (deviceInfo.trackEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 88), deviceInfo.trackEnabled);
        }
        if (deviceInfo.screenWidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 149), deviceInfo.screenWidth);
        }
        if (deviceInfo.screenHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 184), deviceInfo.screenHeight);
        }
        if (deviceInfo.wifiMac != null && !deviceInfo.wifiMac.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 87), deviceInfo.wifiMac);
        }
        if (deviceInfo.oaid != null && !deviceInfo.oaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 172), deviceInfo.oaid);
        }
        if (deviceInfo.meid != null && !deviceInfo.meid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 166), deviceInfo.meid);
        }
        if (deviceInfo.serialNumber != null && !deviceInfo.serialNumber.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 123), deviceInfo.serialNumber);
        }
        // As with every int here, a height of 0 is dropped, so 0 cannot be told apart from
        // never-set in the output.
        if (deviceInfo.statusBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 17), deviceInfo.statusBarHeight);
        }
        if (deviceInfo.titleBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 39), deviceInfo.titleBarHeight);
        }
        if (deviceInfo.channel != null && !deviceInfo.channel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 220), deviceInfo.channel);
        }
        // Returns the object that was filled, which is never null because of the check at the top.
        return json;
    }
}
