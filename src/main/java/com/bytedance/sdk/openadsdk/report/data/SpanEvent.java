/*
 * Report event carrying a start time and an end time, both 0 until set. fillJson writes the pair
 * into a non-null JSONObject and logs a failure instead of throwing it.
 */
package com.bytedance.sdk.openadsdk.report.data;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class SpanEvent implements ReportEvent {

    private long startTime;
    private long endTime;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 106), startTime);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 100), endTime);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setStartTime(long start) {
        this.startTime = start;
    }
}
