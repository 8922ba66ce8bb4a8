/*
 * Carries video load data: start and ready times, a result code, a kind, byte and size counts, and
 * a level. toJson writes all seven as entries of a JSONObject, using the values previously given
 * to the setters.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class VideoStats implements ReportEvent {
    private long startTime;
    private long readyTime;
    private int level;
    private long bytes;
    private long size;
    private int kind;
    private int code;

    @Override
    public void toJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // The puts share one try block, so a failure is logged and the entries after it are not
        // written. All values are primitives, so none of these puts removes a key the way a null
        // would.
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 119), startTime);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 30), readyTime);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 84), code);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 250), kind);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 21), bytes);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 228), size);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 147), level);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
