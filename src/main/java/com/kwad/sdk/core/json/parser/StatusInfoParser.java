/*
 * Converts a StatusInfo between the model and a JSONObject: two int codes, a nested SplashAdInfo,
 * a nested NativeAdRequestInfo and a list of RequestConfig. The nested parts are handled by the
 * models' own parseJson and by JsonUtils.putModel, so this parser only links keys to fields. Each
 * read creates new nested objects and a new list, replacing whatever the model held. A write omits
 * zero codes but always hands the nested models and the list to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestConfig;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((StatusInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((StatusInfo) jsonmodel, jsonobject);
    }

    private static void readFields(StatusInfo statusinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A missing code reads as 0, the same value the writer skips, so zero codes never appear
        // in the output.
        statusinfo.resultCode = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 139));
        statusinfo.errorCode = jsonobject.optInt(StringDecryptor.decryptString(new byte[]{}, 223));
        // The nested model is created even when its key is absent; parseJson then receives null
        // from optJSONObject, and that model's own code decides what the field holds.
        statusinfo.splashAdInfo = new com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo();
        statusinfo.splashAdInfo.parseJson(jsonobject.optJSONObject(StringDecryptor.decryptString(new byte[]{}, 185)));
        statusinfo.nativeAdRequestInfo = new com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo();
        statusinfo.nativeAdRequestInfo.parseJson(jsonobject.optJSONObject(StringDecryptor.decryptString(new byte[]{}, 138)));
        // The list is built before the lookup, so a missing array gives an empty list.
        statusinfo.requestConfigs = new ArrayList();
        JSONArray jsonarray = jsonobject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 141));
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                JsonParseable jsonparseable = new RequestConfig();
                // Each element becomes a RequestConfig, and an element that is not an object
                // reaches parseJson as null.
                jsonparseable.parseJson(jsonarray.optJSONObject(i));
                ((List) statusinfo.requestConfigs).add(jsonparseable);
            }

        }
    }

    private static JSONObject writeFields(StatusInfo statusinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (statusinfo.resultCode != 0) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 36), statusinfo.resultCode);
        }
        if (statusinfo.errorCode != 0) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 239), statusinfo.errorCode);
        }
        // The nested models and the list are passed without the null or zero checks used for the
        // codes above, so JsonUtils decides how those cases appear in the output.
        JsonUtils.putModel(jsonobject, StringDecryptor.decryptString(new byte[]{}, 228), statusinfo.splashAdInfo);
        JsonUtils.putModel(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 52), statusinfo.nativeAdRequestInfo);
        JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 18), statusinfo.requestConfigs);
        return jsonobject;
    }
}
