/*
 * Reads and writes the three IP lists of an HttpDnsInfo: a recommended list, a backup list and an
 * other list. Reading builds each list afresh from a JSON array, creating one HttpDnsInfo.IpInfo
 * per element and letting that element parse itself. Writing puts the three list fields back under
 * their member names without checking whether they are empty. parseJson and toJson only cast the
 * model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((HttpDnsInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((HttpDnsInfo) jsonModel, jSONObject);
    }

    private static void readFields(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced before its array is looked up, so after a read a missing or
        // non-array member leaves an empty list rather than a stale or null one.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{},214));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.base.JsonParseable ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject gives null for an entry that is not an object, and that null is
                // what IpInfo.parseJson receives; the loop adds one IpInfo per index, in array
                // order.
                ipInfo.parseJson(optJSONArray.optJSONObject(i));
                ((List) httpDnsInfo.recommendList).add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{},84));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                com.kwad.sdk.core.response.base.JsonParseable ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(optJSONArray2.optJSONObject(i2));
                ((List) httpDnsInfo.backUpList).add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{},240));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                com.kwad.sdk.core.response.base.JsonParseable ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(optJSONArray3.optJSONObject(i3));
                ((List) httpDnsInfo.otherList).add(ipInfo3);
            }
        }
    }

    private static JSONObject writeFields(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the string and int fields of the other parsers here, the lists are written with
        // no null or emptiness check, so they go to JsonUtils.putValue as they are.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},152), httpDnsInfo.recommendList);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},171), httpDnsInfo.backUpList);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},172), httpDnsInfo.otherList);
        return jSONObject;
    }
}
