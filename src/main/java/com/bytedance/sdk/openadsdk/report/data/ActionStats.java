/*
 * Holds one action's duration, timestamp, count, status and type, and toJson writes them into a
 * JSONObject the caller supplies as five entries whose keys come from the decoder calls. The
 * values are set beforehand through the setters or the public fields.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ActionStats implements ReportEvent {
    public long duration;
    public long timestamp;
    public int count;
    public int status = 0;
    private int actionType;

    @Override
    public void toJson(JSONObject jsonObject) {
        // A null target is ignored, so nothing is written and nothing is thrown.
        if (jsonObject == null) return;
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 103), duration);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 185), timestamp);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 58), count);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 183), status);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 77), actionType);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
