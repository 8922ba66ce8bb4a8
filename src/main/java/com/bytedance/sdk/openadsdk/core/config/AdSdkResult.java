/*
 * Wraps a result code, status, message and payload read from JSON. fromString parses text and
 * passes it to fromJson, and toString writes the four fields back as JSON text. isSuccess looks
 * only at the code.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 结果封装类
 * 支持从 JSON 解析与序列化。
 */
public class AdSdkResult {

    /**
     * Compared with 1 by isSuccess; it is 0 until set.
     */
    private int code;

    private int status;

    private String message;

    private String payload;

    /**
     * 根据传入的JSON字符串创建AdSdkResult对象
     * 
     * @param jsonString JSON字符串
     * @return 解析得到的AdSdkResult对象，解析失败时返回空对象
     */
    public static AdSdkResult fromString(String jsonString) {
        try {
            // 将传入的JSON字符串转换为JSONObject对象
            JSONObject jsonObject = new JSONObject(jsonString);
            // 使用JSONObject对象构造AdSdkResult对象并返回
            return AdSdkResult.fromJson(jsonObject);
        } catch (JSONException e) {
            // 记录解析错误，并返回一个空的AdSdkResult实例
            SdkLogger.w(StringDecoder.decryptString(new byte[]{}, 2),
                    Base64Decryptor.decodeString(new byte[]{}, 71) + e);
            // This instance has code 0, so isSuccess reports false, and its message and payload
            // are null.
            return new AdSdkResult();
        }
    }

    public boolean isSuccess() {
        // code是1则成功
        return code == 1;
    }

    public String getMessage() {
        return message;
    }

    public String getPayload() {
        return payload;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 构建包含结果各字段的JSON对象
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 29), getCode());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 176), getStatus());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 144), getMessage());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 42), getPayload());
        } catch (JSONException e) {
            // 记录构建JSON对象时发生的异常
            SdkLogger.e(e);
        }
        // A null message or payload is left out of the text, since put with a null value removes
        // the key; a failed put leaves only the keys written before it.
        return jsonObject.toString();
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The object must not be null, because optInt is called on it directly. Missing keys give 0
     * for code and status and "" for message and payload, so unlike the fallback from fromString,
     * a parsed result has non-null strings.
     */
    public static AdSdkResult fromJson(JSONObject jsonObject) {
        AdSdkResult result = new AdSdkResult();
        result.setCode(jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 35)));
        result.setStatus(jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 175)));
        result.setMessage(jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 170)));
        result.setPayload(jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 206)));
        return result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
