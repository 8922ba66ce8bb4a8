/*
 * Writes caller-supplied extra entries into a JSONObject, then timestamp, duration and count,
 * using values set earlier through the setters.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import java.util.Map;

import org.json.JSONObject;

public class CustomStats implements ReportEvent {
    private long duration;
    private int count;
    private long timestamp;
    private Map<String, Object> extras;

    @Override
    public void toJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (extras != null) {
            // Each extra is put in its own try, so one failing entry is logged and skipped while
            // the rest are still written. With no extras map the loop is skipped entirely.
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
        }
        // The fixed fields go in after the extras, so if an extra uses the same key as one of
        // them, JSONObject.put replaces it with the field value.
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 77), timestamp);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 38), duration);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 65), count);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
