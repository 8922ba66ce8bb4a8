/*
 * Carries one ad material's name, type, link, content, code, count, extra data and source, built
 * from JSON by fromJson and turned back into JSON by toJson. Getters only read fields, and nothing
 * changes an instance after fromJson fills it.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告素材信息
 * 支持从 JSON 解析与序列化。
 */
public class AdMaterialInfo {

    private String name;
    private String type;
    private String url;
    private String content;
    private String code;
    private int count;
    /**
     * Null when the source JSON had no object under its key.
     */
    private JSONObject extraData;
    private String source;
    
    /**
     * Returns null for a null object rather than an empty instance. Missing string keys become "",
     * a missing count becomes 0 and missing extra data becomes null.
     */
    public static AdMaterialInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdMaterialInfo adMaterialInfo = new AdMaterialInfo();
        adMaterialInfo.name = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 56));
        adMaterialInfo.type = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 68));
        adMaterialInfo.url = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 179));
        adMaterialInfo.content = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 169));
        adMaterialInfo.code = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 131));
        adMaterialInfo.count = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 157));
        adMaterialInfo.extraData = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 184));
        adMaterialInfo.source = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 99));
        return adMaterialInfo;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Always returns an object; after a JSONException it holds only the keys put before the
     * failure. A null extraData is left out because put with a null value removes the key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 209), name);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 223), content);
            json.put(StringDecoder.decryptString(new byte[]{}, 61), url);
            json.put(StringDecoder.decryptString(new byte[]{}, 14), type);
            json.put(StringDecoder.decryptString(new byte[]{}, 47), count);
            json.put(StringDecoder.decryptString(new byte[]{}, 4), extraData);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 244), code);
            json.put(StringDecoder.decryptString(new byte[]{}, 88), source);
        } catch (JSONException e) {
            SdkLogger.e(e);
        }
        return json;
    }

}
