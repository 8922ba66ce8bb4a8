/*
 * Runs on the task executor to send one report for a PendingEventCallback. Async callbacks send a
 * simple event whose label depends on cancelled. Other callbacks send a map holding two ad-allowed
 * flags, the triggering name and the elapsed time, then store the ad info through
 * AdEventReporter2.reportAd.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import app.crypto.Base64Decryptor;

import java.util.HashMap;

public class PostReportTask extends NamedRunnable {
    public final PendingEventCallback outer;
    public final boolean cancelled;
    public final String eventName;

    public PostReportTask(PendingEventCallback outer, String taskName, boolean cancelled, String eventName) {
        super(taskName);
        this.outer = outer;
        this.cancelled = cancelled;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        if (outer.isAsync) {
            // outer.eventName is the event that was first requested; this task's own eventName
            // field is the callback's name and goes only into the map.
            String name = cancelled ? StringDecoder.decryptString(new byte[0], 70) : Base64Decryptor.decodeString(new byte[0], 27);
            AdReporter.reportSimpleEvent(outer.ad, outer.eventName, name);
            return;
        }

        String name = cancelled ? StringDecoder.decryptString(new byte[0], 112) : Base64Decryptor.decodeString(new byte[0], 96);
        HashMap<String, Object> map = new HashMap<>();
        boolean allowed = AdSdkManager.getInstance().isAdAllowed();
        // isAdAllowed is read both with and without the true argument, and both results go into
        // the map.
        boolean allowedFlag = AdSdkManager.getInstance().isAdAllowed(true);
        map.put(Base64Decryptor.decodeString(new byte[0], 121), allowedFlag);
        map.put(StringDecoder.decryptString(new byte[0], 47), allowed);
        map.put(Base64Decryptor.decodeString(new byte[0], 63), eventName);
        // Measured when the task runs, so the time spent waiting in the queue is included.
        map.put(StringDecoder.decryptString(new byte[0], 4), System.currentTimeMillis() - outer.startTime);
        AdReporter.reportMapWithAdInfo(outer.ad, outer.eventName, name, map);

        // A null ad skips storing the ad info in the cache.
        if (outer.ad != null) {
            AdEventReporter2.reportAd(outer.ad, outer.eventName);
        }
    }
}
