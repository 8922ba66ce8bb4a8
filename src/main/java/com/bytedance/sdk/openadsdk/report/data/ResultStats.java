/*
 * Records the outcome of one send: its url, send time, delay, retry count, reason and message.
 * These are written into a JSONObject, and then the fields shared through BaseVideoEvent are added
 * by fillVideoInfo.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ResultStats extends BaseVideoEvent {
    private String url;
    private long sendTime;
    private long delayMs;
    private int retryCount;
    private String reason;
    private String message;

    @Override
    public void toJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        try {
            // A null url, reason or message makes JSONObject.put remove that key rather than store
            // a null.
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 231), url);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 251), sendTime);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 229), delayMs);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 81), retryCount);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 221), reason);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 141), message);

            // Runs last inside the same try, so a failure in any put above skips it and the shared
            // fields are not added.
            fillVideoInfo(jsonObject);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
