/*
 * Holds the mutable state of one tracked ad session: timing values, a counter, an optional JSON
 * history and payload, and a tracking logger for events and durations. The constructor gives each
 * instance a fresh session id and a sequence of -1. logEvent and logTiming add a fixed prefix to
 * the event name and pass it on only when enabled is true and both logger and event are non-null.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdTrackingSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSessionInfo {
    public long elapsedTime;
    public int errorCode;
    public String eventName;
    private String sessionId;
    public int sequenceId;
    public JSONArray history = null;
    public int count = 1;
    public long startTime = System.currentTimeMillis();
    public long lastTime;
    public long lastUpdateTime = System.currentTimeMillis();
    public JSONObject payload = null;
    public int state = -1;
    public AdTrackingSession logger = AdTrackingSession.create("");
    public long endTime;
    public Bundle extras;
    public int eventType;
    public int version;

    public String getSessionId() {
        return sessionId;
    }

    public AdSessionInfo() {
        sessionId = com.bytedance.sdk.openadsdk.core.util.AdUtils.generateUuid();
        sequenceId = -1;
    }

    /**
     * The copy keeps the id its own constructor generated, not this one. Its history refers to the
     * same JSONArray, so changes through either object show in both. Name, payload, extras and
     * type fields are not carried over.
     */
    public AdSessionInfo copy() {
        AdSessionInfo copyInstance = new AdSessionInfo();
        copyInstance.sequenceId = sequenceId;
        copyInstance.history = history;
        copyInstance.count = count;
        copyInstance.startTime = startTime;
        copyInstance.lastTime = lastTime;
        copyInstance.elapsedTime = elapsedTime;
        copyInstance.endTime = endTime;
        copyInstance.state = state;
        return copyInstance;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void logEvent(String event, boolean enabled) {
        if (enabled && logger != null && event != null) {
            logger.addEvent(StringDecoder.decryptString(new byte[0], 217).concat(event));
        }
    }

    public void logTiming(String event, long duration, boolean enabled) {
        if (enabled && logger != null && event != null) {
            logger.addDuration(StringDecoder.decryptString(new byte[0], 99).concat(event), duration);
        }
    }
}
