/*
 * Maps a WarmUpReportMessage to and from a JSONObject: two int codes, four strings and a long
 * free-disk figure. The public methods cast the model and delegate to static helpers. Reading
 * fills each field through optInt, optString or optLong, so absent keys give 0 or "". Writing
 * leaves out a field holding 0 or an empty or null string. downloadStatus differs on both sides:
 * its read fallback is parsed from a decoded string, and it is written even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link WarmUpReportMessage} as JSON; empty strings and zero values are not written.
 */
public final class WarmUpReportMessageConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFromJson2((WarmUpReportMessage) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((WarmUpReportMessage) model, json);
    }

    private static void readFromJson2(WarmUpReportMessage warmUpReportMessage, JSONObject json) {
        if (json == null) {
            // A null object returns before any field is touched, so the message keeps its previous
            // values.
            return;
        }
        // The fallback is parsed with Integer.valueOf on every call, so a decoded string that is
        // not a decimal integer throws NumberFormatException before any field is set.
        warmUpReportMessage.downloadStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 236),
                Integer.valueOf(Base64Decryptor.decodeString(new byte[]{}, 38)).intValue());
        // optInt gives 0 when the key is absent or its value is not numeric, the same 0 the writer
        // treats as unset.
        warmUpReportMessage.resourceType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 108));
        warmUpReportMessage.resourceKey = json.optString(StringDecoder.decryptString(new byte[]{}, 52));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = json.optString(Base64Decryptor.decodeString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = json.optString(Base64Decryptor.decodeString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        // optLong keeps values beyond the int range; an absent key reads as 0L.
        warmUpReportMessage.freeDisk = json.optLong(StringDecoder.decryptString(new byte[]{}, 64));
    }

    private static JSONObject writeToJson2(WarmUpReportMessage warmUpReportMessage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written unconditionally, so a status of 0 still appears in the output, unlike
        // resourceType and freeDisk.
        com.kwad.sdk.utils.JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 14), warmUpReportMessage.downloadStatus);
        if (warmUpReportMessage.resourceType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 70), warmUpReportMessage.resourceType);
        }
        String resourceKey = warmUpReportMessage.resourceKey;
        if (resourceKey != null && !resourceKey.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 184), warmUpReportMessage.resourceKey);
        }
        String url = warmUpReportMessage.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 164), warmUpReportMessage.url);
        }
        String localItems = warmUpReportMessage.localItems;
        if (localItems != null && !localItems.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 141), warmUpReportMessage.localItems);
        }
        String configItems = warmUpReportMessage.configItems;
        if (configItems != null && !configItems.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 233), warmUpReportMessage.configItems);
        }
        // Dropping an exact 0 still round-trips, because optLong reads the missing key back as 0.
        if (warmUpReportMessage.freeDisk != 0L) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 69), warmUpReportMessage.freeDisk);
        }
        return json;
    }
}
