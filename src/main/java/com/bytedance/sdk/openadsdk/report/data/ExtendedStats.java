/*
 * Collects timing, size, error, slot, session and click data for one event through setters and
 * writes all eleven fields into a JSONObject in toJson. Nothing is computed here. Each field is
 * written as last set, or as 0, false or null when it was never set.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtendedStats implements ReportEvent {
    private long loadTime;
    private long startTime;
    private long elapsedMs;
    private boolean isClicked;
    private int width;
    private int height;
    private int errorCode;
    private long endTime;
    private int slotCount;
    private String sessionId;
    private JSONArray items;

    @Override
    public void toJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // All puts share one try block, so the first failure is logged and every key after it in
        // this list is left unwritten, while earlier ones remain.
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 227), loadTime);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 20), startTime);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 48), width);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 149), height);
            // If sessionId or items is null, JSONObject.put removes that key instead of storing a
            // value, so the output can hold fewer than eleven entries.
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 214), sessionId);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 15), items);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 235), errorCode);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 229), elapsedMs);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 42), endTime);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 126), slotCount);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 100), isClicked);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setElapsedMs(long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }
}
