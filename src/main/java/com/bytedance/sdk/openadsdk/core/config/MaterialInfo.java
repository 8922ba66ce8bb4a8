/*
 * Mutable holder for one material entry with a JSON round trip: fromJson fills it through the
 * setters, and toJson reads it back through the getters. sortOrder takes part in neither direction
 * and changes only through its setter. Errors in either conversion are logged with a fixed message
 * prefix, and the partly built result is still returned.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONObject;

public class MaterialInfo {
    private String desc;
    private String iconUrl;
    private int count;
    private String name;
    private String title;
    private int type;
    private int sortOrder;
    private String pageUrl;

    public int getSortOrder() {
        return sortOrder;
    }

    public String getPageUrl() {
        return pageUrl;
    }


    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public String getDesc() {
        return desc;
    }

    /**
     * All puts share one try block, so an exception stops the remaining puts and the object is
     * returned with only the keys already added. A null string field adds no key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 242), getType());
            json.put(StringDecoder.decryptString(new byte[]{}, 184), getName());
            json.put(StringDecoder.decryptString(new byte[]{}, 132), getTitle());
            json.put(StringDecoder.decryptString(new byte[]{}, 14), getIconUrl());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 231), getCount());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 242), getDesc());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 81), getPageUrl());
        } catch (Throwable th) {
            Logger2.logMessage(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 218)).append(th.getMessage()).toString());
        }
        return json;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setPageUrl(String str) {
        pageUrl = str;
    }

    public void setIconUrl(String str) {
        iconUrl = str;
    }

    public void setDesc(String str) {
        desc = str;
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setName(String str) {
        name = str;
    }

    public void setCount(int i) {
        count = i;
    }

    public void setSortOrder(int i) {
        sortOrder = i;
    }

    public void setType(int i) {
        type = i;
    }

    /**
     * Missing keys become 0 for ints and empty strings for text because of the opt defaults, so an
     * object with none of the known keys still yields an instance with type 0 and count 0. Only a
     * null input returns null.
     */
    public static MaterialInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        MaterialInfo materialInfo = new MaterialInfo();
        try {
            materialInfo.setType(json.optInt(Base64Decryptor.decodeString(new byte[]{}, 226)));
            materialInfo.setName(json.optString(Base64Decryptor.decodeString(new byte[]{}, 0)));
            materialInfo.setTitle(json.optString(Base64Decryptor.decodeString(new byte[]{}, 92)));
            materialInfo.setIconUrl(json.optString(StringDecoder.decryptString(new byte[]{}, 160)));
            materialInfo.setCount(json.optInt(StringDecoder.decryptString(new byte[]{}, 86)));
            materialInfo.setDesc(json.optString(Base64Decryptor.decodeString(new byte[]{}, 245)));
            materialInfo.setPageUrl(json.optString(StringDecoder.decryptString(new byte[]{}, 142)));
        } catch (Throwable th) {
            Logger2.logMessage(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 244)).append(th.getMessage()).toString());
        }
        return materialInfo;
    }
}
