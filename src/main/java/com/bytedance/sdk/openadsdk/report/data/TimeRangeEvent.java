/*
 * Report event with a start time, an end time and a count. fillJson writes them into a non-null
 * JSONObject, and the setters may be called in any order before that.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class TimeRangeEvent implements ReportEvent {
    private long startTime;
    private long endTime;
    /**
     * Starts at 0, so an event with no setCount call reports a count of 0.
     */
    private int count = 0;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 49), endTime);
            json.put(OoO.oOoo0O00(new byte[]{}, 206), startTime);
            json.put(OoO.oOoo0O00(new byte[]{}, 39), count);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    public void setStartTime(long start) {
        this.startTime = start;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setCount(int c) {
        this.count = c;
    }
}
