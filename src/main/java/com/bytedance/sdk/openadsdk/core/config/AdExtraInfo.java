/*
 * Holds extra link and page details for an ad, filled from JSON by the constructor or setters and
 * written back as one nested object by writeToJson. The link written out comes from
 * getUrlWithParams, which appends a parameter looked up in extraJson under the shared sdkKey, so
 * setSdkKey must run first for that parameter to appear. mergeFrom overlays another instance's
 * non-empty link, title and slot type onto this one.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告额外信息配置
 * 支持从 JSON 解析、序列化以及与另一份配置合并。
 */
public class AdExtraInfo {

    private String baseUrl;

    private String pageTitle;

    private int slotType;

    private JSONObject extraJson; // 参数表：以 sdkKey 为键取出的参数会追加到链接之后

    private int count;

    private String description     = "";
    private String extraInfo       = "";
    private boolean enabled;

    /**
     * Shared by every instance and read on each getUrlWithParams call; volatile so a value set on
     * one thread is seen by readers on other threads.
     */
    private static volatile String sdkKey;

    public static void setSdkKey(String sdkKey) {
        AdExtraInfo.sdkKey = sdkKey;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getCount() {
        return count;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public AdExtraInfo() {
    }

    /**
     * A null object leaves all fields at their defaults. Missing keys give "" from optString, 0
     * from optInt and null from optJSONObject.
     */
    public AdExtraInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        setBaseUrl(jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 77)));
        setPageTitle(jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 225)));

        setSlotType(jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 67)));
        extraJson = jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 67));
        count = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 254));
        extraInfo = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 165));
        description = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 16));
    }

    /**
     * The nested object is built in full before it is put into the caller's object, so a
     * JSONException leaves the caller's object without it. The stored link already has the
     * parameter appended, and a null extraJson is left out because put with a null value removes
     * the key.
     */
    public void writeToJson(JSONObject jsonObject) {
        try {
            JSONObject extraInfoObject = new JSONObject();
            extraInfoObject.put(StringDecoder.decryptString(new byte[]{}, 203), getUrlWithParams());
            extraInfoObject.put(Base64Decryptor.decodeString(new byte[]{}, 185), getPageTitle());
            extraInfoObject.put(Base64Decryptor.decodeString(new byte[]{}, 74), getSlotType());
            extraInfoObject.put(StringDecoder.decryptString(new byte[]{}, 159), extraJson);
            extraInfoObject.put(StringDecoder.decryptString(new byte[]{}, 84), count);
            extraInfoObject.put(StringDecoder.decryptString(new byte[]{}, 243), extraInfo);
            extraInfoObject.put(Base64Decryptor.decodeString(new byte[]{}, 5), description);

            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 189), extraInfoObject);
        } catch (JSONException e) {
            SdkLogger.e(e);
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getUrlWithParams() {
        String appId = sdkKey;
        return appendParam(appId);
    }

    /**
     * Returns baseUrl unchanged when there is no table, no key, no link, or no non-empty value
     * under the key. Otherwise the separator depends on whether the link already contains a given
     * token; for link u and value p the result is u, then the separator, then p.
     */
    private String appendParam(String appId) {
        if (extraJson == null || TextUtils.isEmpty(appId) || baseUrl == null) {
            return baseUrl;
        }
        final String appIdParam = extraJson.optString(appId);
        if (TextUtils.isEmpty(appIdParam)) {
            return baseUrl;
        }

        String separator = baseUrl.contains(Base64Decryptor.decodeString(new byte[]{}, 211))
                ? Base64Decryptor.decodeString(new byte[]{}, 105)
                : StringDecoder.decryptString(new byte[]{}, 144);
        return baseUrl + separator + appIdParam;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Count, extra info, description, enabled and extraJson are not copied. The copied link
     * already carries base's parameter, and getUrlWithParams here may append this object's own
     * parameter after it.
     */
    public void mergeFrom(AdExtraInfo base) {
        if (base == null) {
            return;
        }
        if (!TextUtils.isEmpty(base.getUrlWithParams())) {
            setBaseUrl(base.getUrlWithParams());
        }
        if (!TextUtils.isEmpty(base.getPageTitle())) {
            setPageTitle(base.getPageTitle());
        }
        if (base.getSlotType() != 0) {
            setSlotType(base.getSlotType());
        }
    }

}
