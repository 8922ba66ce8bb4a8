/*
 * Maps NativeAdMonitor.NativeReportMsg, an int state plus container type and container name
 * strings, to and from JSON. On read, the int falls back to 0 and each string to "" when its key
 * is missing, and a JSON null string is turned into "". On write, the int is stored only when
 * nonzero and each string only when non-null and non-empty. Those defaults therefore round-trip as
 * absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeReportMsgAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model other than NativeReportMsg.
        NativeAdMonitor.NativeReportMsg nativeReportMsg = (NativeAdMonitor.NativeReportMsg) jsonModel;
        readFrom(nativeReportMsg, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        NativeAdMonitor.NativeReportMsg nativeReportMsg = (NativeAdMonitor.NativeReportMsg) jsonModel;
        return writeTo(nativeReportMsg, json);
    }

    private static void readFrom(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric state, the same as an explicit 0.
        nativeReportMsg.state = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 173));
        // optString yields the text "null" for a JSON null; store an empty string instead
        nativeReportMsg.containerType = json.optString(Base64Decryptor.decodeString(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        // The container name is read and cleaned the same way as the container type, so neither
        // field is ever left as the text "null" after a read.
        nativeReportMsg.containerName = json.optString(StringDecoder.decryptString(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject writeTo(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A state of 0 is skipped, and since readFrom reads an absent key as 0 the value survives
        // a round trip.
        if (nativeReportMsg.state != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 120), nativeReportMsg.state);
        }
        String containerType = nativeReportMsg.containerType;
        // Both null and "" count as unset, so a field read back as "" is never written out again.
        if (containerType != null && !containerType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 98), nativeReportMsg.containerType);
        }
        String containerName = nativeReportMsg.containerName;
        // Checking for null first means a message whose name was never assigned serializes without
        // a NullPointerException.
        if (containerName != null && !containerName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 218), nativeReportMsg.containerName);
        }
        return json;
    }
}
