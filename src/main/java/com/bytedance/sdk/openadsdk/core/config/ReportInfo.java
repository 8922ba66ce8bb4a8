/*
 * Mutable holder for report values filled in through setters, with toJson copying six of them into
 * a new JSONObject; title is stored but not serialized.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ReportInfo {
    private String name;
    private int type;
    private String id;
    private String url;
    private int status;
    private int count;
    private String title;

    public int getStatus() {
        return status;
    }

    /**
     * A new object is built on each call, so later setter calls do not change objects returned
     * earlier.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so unset name, url or id are
            // left out instead of stored as null.
            obj.put(Base64Decryptor.decode(new byte[]{}, 89), getName());
            obj.put(StringDecoder.decode(new byte[]{}, 45), getType());
            obj.put(Base64Decryptor.decode(new byte[]{}, 25), getStatus2());
            obj.put(StringDecoder.decode(new byte[]{}, 63), getUrl());
            obj.put(StringDecoder.decode(new byte[]{}, 94), getId());
            obj.put(Base64Decryptor.decode(new byte[]{}, 38), getStatus());
        } catch (Exception e) {
            // The object built up to the failing put is still returned.
            Logger2.logMessage(e.toString());
        }
        return obj;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the value given to setCount, not the one given to setStatus.
     */
    public int getStatus2() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int priority) {
        this.type = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
