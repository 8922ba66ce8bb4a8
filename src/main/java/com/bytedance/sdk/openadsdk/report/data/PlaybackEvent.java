/*
 * Playback report event: setters record an ad id and three long values, and fillJson writes those
 * values before appending the shared video details to the caller's JSONObject.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class PlaybackEvent extends BaseVideoEvent {
    private String adId;
    private long playStart;
    private long playDuration;
    private long playEnd;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // An unset adId is null, and put with a null value leaves the key out instead of
            // writing it.
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 26), adId);
            json.put(OoO.oOoo0O00(new byte[]{}, 234), playStart);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 6), playDuration);
            json.put(OoO.oOoo0O00(new byte[]{}, 35), playEnd);
            // Runs last; fillVideoInfo catches its own exceptions, so the catch below only sees
            // failures from the four puts.
            fillVideoInfo(json);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    public void setAdId(String id) {
        this.adId = id;
    }

    public void setPlayStart(long st) {
        this.playStart = st;
    }

    public void setPlayEnd(long end) {
        this.playEnd = end;
    }

    public void setPlayDuration(long dur) {
        this.playDuration = dur;
    }
}
