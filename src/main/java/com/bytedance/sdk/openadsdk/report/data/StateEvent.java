/*
 * Report event carrying a long position and a boolean flag, which default to 0 and false. fillJson
 * writes both into a non-null JSONObject and logs any failure instead of throwing it.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class StateEvent implements ReportEvent {

    private long position;
    private boolean enabled;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 166), position);
            json.put(OoO.oOoo0O00(new byte[]{}, 18), enabled);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }

    }

    public void setPosition(long pos) {
        this.position = pos;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
