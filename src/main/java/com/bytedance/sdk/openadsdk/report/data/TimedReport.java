/*
 * Pairs a name with a time in milliseconds, both fixed at construction, and writes them plus the
 * BaseVideoEvent fields into a JSONObject.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TimedReport extends BaseVideoEvent {
    private String name;
    private long timeMs;

    public TimedReport(String name, long timeMs) {
        this.name = name;
        this.timeMs = timeMs;
    }

    @Override
    public void toJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 222), name);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 191), timeMs);

            // Reached only after both own keys are written. A failure in either one skips it.
            fillVideoInfo(jsonObject);
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }
}
