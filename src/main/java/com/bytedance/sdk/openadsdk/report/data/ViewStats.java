/*
 * Writes a view's start time, level and duration in milliseconds into a JSONObject. The fields are
 * public and also have setters, so either route can fill them before toJson.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ViewStats implements ReportEvent {
    public long durationMs;
    public long startTime;
    public int level;

    @Override
    public void toJson(JSONObject jsonObject) {
        // Skips a null target. Any exception is logged and leaves the entries written before it in
        // place.
        if (jsonObject == null) return;
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 160), startTime);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 13), level);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 229), durationMs);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
