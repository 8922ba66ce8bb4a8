/*
 * Turns lifecycle callbacks from the registrar into reports for one ad event. Each callback posts
 * a new PostReportTask to TaskExecutor. onResumed and onStateChanged also write a boolean flag to
 * the cache store. When the report is not async, they log the event through AdActionLogger if the
 * ad's extra info allows it. The cancelled state set by onStateChanged stops later tracking.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdActionLogger;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;

import app.crypto.Base64Decryptor;

public class PendingEventCallback implements LifecycleRegistrar.Callback2 {
    public final AdEventReporter2 reporter;
    public final boolean isAsync;
    public final String eventName;
    public final AdModel ad;
    public final long startTime;
    /**
     * Only onStateChanged changes this; once true, trackPendingEvent does nothing.
     */
    private boolean cancelled;
    public PendingEventCallback(AdEventReporter2 reporter, boolean isAsync, String eventName, AdModel ad, long startTime) {
        this.reporter = reporter;
        this.isAsync = isAsync;
        this.eventName = eventName;
        this.ad = ad;
        this.startTime = startTime;
        this.cancelled = false;
    }

    private void trackPendingEvent(String name) {
        if (ad != null && !cancelled) {
            boolean titleEmpty = ad.isAdTitleEmpty();
            AdExtraInfo info = ad.getAdVideoInfo();
            if (info == null) {
                return;
            }
            if (info.isEnabled()) {
                return;
            }

            int count = info.getCount();
            // Logs only when the title is not empty, extra info exists and is not enabled, and the
            // count is 1 or 2; a count of 3 logs nothing.
            if (!titleEmpty && (count == 1 || count == 2)) {
                AdActionLogger.log(ad, name);
            }
        }
    }

    @Override
    public void onResumed() {
        postReport(false, StringDecoder.decryptString(new byte[0], 114));
        if (!isAsync) {
            trackPendingEvent(eventName);
        }
        CacheStore.get().put(StringDecoder.decryptString(new byte[0], 172), true);
        // Elapsed milliseconds since reportAdAsync created this callback.
        AdReporter.reportLongEvent(ad, eventName, Base64Decryptor.decodeString(new byte[0], 149), System.currentTimeMillis() - startTime);
    }

    @Override
    public void onEvent(String eventName) {
        postReport(false, eventName);
    }

    @Override
    public void onStateChanged(boolean cancelled) {
        // The field is set before the task is posted and before the check below, so a cancelled
        // state skips tracking here and in any later onResumed.
        this.cancelled = cancelled;
        postReport(cancelled, Base64Decryptor.decodeString(new byte[0], 212));
        if (!this.cancelled && !isAsync) {
            trackPendingEvent(eventName);
        }
        CacheStore.get().put(StringDecoder.decryptString(new byte[0], 38), false);
    }

    private void postReport(boolean cancelled, String name) {
        // Each call creates its own task, which captures cancelled and name at the time of
        // posting.
        TaskExecutor.execute(new PostReportTask(this, StringDecoder.decryptString(new byte[0], 183), cancelled, name), 5);
    }
}
