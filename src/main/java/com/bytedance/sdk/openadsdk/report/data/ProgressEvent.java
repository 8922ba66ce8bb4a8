/*
 * Report event holding two long and two int values, each set through its own setter. fillJson
 * writes all four into the given JSONObject, and any value never set goes out as 0.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class ProgressEvent implements ReportEvent {

    private long startTime;
    private long endTime;
    private int progress;
    private int total;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(OoO.oOoo0O00(new byte[]{}, 245), endTime);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 202), startTime);
            json.put(OoO.oOoo0O00(new byte[]{}, 192), progress);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 157), total);
        } catch (Throwable e) {
            // Failures are logged rather than thrown, so the caller may get an object holding only
            // the keys written before the error.
            Logger2.logThrowable(e);
        }
    }

    public void setStartTime(long start) {
        this.startTime = start;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setProgress(int percentage) {
        this.progress = percentage;
    }

    public void setTotal(int time) {
        this.total = time;
    }
}
