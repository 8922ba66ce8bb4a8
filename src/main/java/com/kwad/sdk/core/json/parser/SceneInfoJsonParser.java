package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.apk.SceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SceneInfo) jsonModel, jSONObject);
    }

    private static void readFields(SceneInfo SceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        SceneInfo.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(SceneInfo.sceneId)) {
            SceneInfo.sceneId = "";
        }
        // The list is replaced on every parse, before the array is looked up. An absent array
        // therefore leaves an empty list rather than null or the previous entries.
        SceneInfo.apkInfos = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decrypt(new byte[]{}, 141));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkInfo apkInfo = new ApkInfo();
                // optJSONObject returns null for an element that is not an object. Such an element
                // still gets its own ApkInfo, which is added to the list.
                apkInfo.parseJson(optJSONArray.optJSONObject(i));
                SceneInfo.apkInfos.add(apkInfo);
            }
        }
    }

    private static JSONObject writeFields(SceneInfo SceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (SceneInfo.sceneId != null && !SceneInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 97), SceneInfo.sceneId);
        }
        // The list is written on every call, even when it is empty.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 88), SceneInfo.apkInfos);
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SceneInfo) jsonModel, jSONObject);
    }
}
