/*
 * Converts an HttpDnsInfo.IpInfo, made of an ip string and an int weight, to and from JSON by
 * casting the JsonModel and delegating to the static helpers. Empty or zero fields are not
 * written, and reading restores them to "" and 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class IpInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields "" for a missing key and "null" for a JSON null; the next step maps the
        // latter to "".
        ipInfo.ip = jSONObject.optString(StringDecoder.decode(new byte[]{63, 79}, 51));
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 94));
    }

    private static JSONObject toJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String ip = ipInfo.ip;
        if (ip != null && !ip.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 73), ipInfo.ip);
        }
        int weight = ipInfo.weight;
        // A weight of 0 is not written, and fillFromJson reads the missing key back as 0 through
        // optInt.
        if (weight != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 42), weight);
        }
        return jSONObject;
    }
}
