/*
 * Collects the lifecycle events of one ad (load, render, show, play, pause, click, skip, close,
 * network, timings) into JSON and hands them to the SDK's reporting classes. Almost every report
 * method posts a Runnable to the handler from HandlerUtils.getHandler(). When it runs, that
 * Runnable stamps the current time into a small JSONObject and stores it in the shared extra
 * object, either under a key or as an entry in the capped eventList or errorList. The flag fields
 * loaded, finished and paused decide when flushReport may send extra, with both lists attached,
 * through AdReporter, and the uploaded flag stops it sending again. A second path does its work on
 * the caller's thread: reportPlayStats sets the start time, putResult and setPlayStatus fill
 * reportData, and reportFinalize sends reportData once through StatsReporter.
 */
package com.bytedance.sdk.openadsdk.core.event;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.callback.AdEventCallback;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.core.record.EventRecorder;
import com.bytedance.sdk.openadsdk.core.track.StatsReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AdEventCallback by building up one JSON payload per ad instance. Queued tasks run on
 * the handler in the order they were posted, so an event reported before flushReport is in extra
 * by the time the flush task checks it.
 */
public class AdEventReporter implements AdEventCallback {
    /**
     * Set only through setAdType, and read only by reportPlayStats, which copies it into the
     * play-stats entry.
     */
    private int adType;
    /**
     * Ad model for this reporter. reportNetwork checks it for null before use. reportFinalize
     * returns early when it is null, so nothing goes to StatsReporter for a reporter built with
     * the no-arg constructor.
     */
    private AdModel adInfo;
    /**
     * Payload that most events write into. It comes from the caller and is changed in place, so
     * the caller sees every timestamp the posted tasks add to it. flushReport sends this same
     * object.
     */
    private JSONObject extra;
    /**
     * Set to TRUE by reportMergeJson. Together with loaded, it lets checkReady pass when paused is
     * false.
     */
    private Boolean finished;
    /**
     * Set by markLoaded on the caller's thread, not through the handler.
     */
    private Boolean loaded;
    /**
     * Becomes true after the first successful flush. flushReport checks it so that extra is sent
     * at most once.
     */
    private boolean uploaded;
    /**
     * Last play status given to setPlayStatus. reportFinalize sends nothing while it is still 0.
     */
    private volatile int status;
    /**
     * Once-only guard for reportFinalize. It is set before the other checks, so an early return
     * still uses up the single call.
     */
    private volatile boolean reported;
    /**
     * Created lazily by putResult, setPlayStatus or reportFinalize. It is kept apart from extra
     * and goes only to StatsReporter.
     */
    private JSONObject reportData;
    /**
     * Time base for elapsed-time values. It stays 0 until reportPlayStats runs, so an elapsed
     * value taken earlier equals the absolute current time in milliseconds.
     */
    private AtomicLong startTimeMillis;
    /**
     * Log tag, and the label passed to AdReporter and SdkContext. Several methods also compare it
     * with two fixed values to decide whether to call EventRecorder.
     */
    private String tag;
    private Boolean paused;
    /**
     * Up to 10 event entries, added by reportShow and reportDownload. flushReport attaches them to
     * extra only when the list is not empty.
     */
    private JSONArray eventList;
    /**
     * Up to 10 duration entries from reportDuration and reportTiming. flushReport attaches them to
     * extra when the list is not empty.
     */
    private JSONArray errorList;

    /**
     * Full constructor, and the only one that creates the two lists and keeps extra. Without them
     * addItem and putIfAbsent would return without doing anything.
     */
    public AdEventReporter(String tag, AdModel adInfo, JSONObject extra) {
        // Replaced by the tag parameter a few lines below, so the decoded default never remains in
        // the field.
        this.tag = Base64Decryptor.decode(new byte[]{}, 85);
        this.loaded = Boolean.FALSE;
        this.finished = Boolean.FALSE;
        this.paused = Boolean.FALSE;
        this.uploaded = false;
        this.startTimeMillis = new AtomicLong();
        this.status = 0;
        this.reported = false;
        this.tag = tag;
        this.adInfo = adInfo;
        this.extra = extra;
        this.eventList = new JSONArray();
        this.errorList = new JSONArray();
    }

    /**
     * Leaves adInfo, extra, eventList and errorList null. Event tasks then write nothing, because
     * putIfAbsent and addItem return early on a null container, and reportFinalize returns because
     * adInfo is null.
     */
    public AdEventReporter() {
        this.tag = Base64Decryptor.decode(new byte[]{}, 87);
        this.loaded = Boolean.FALSE;
        this.finished = Boolean.FALSE;
        this.paused = Boolean.FALSE;
        this.uploaded = false;
        this.startTimeMillis = new AtomicLong();
        this.status = 0;
        this.reported = false;
    }

    /**
     * Static accessors like this one let the posted anonymous Runnables read and write this
     * instance's private state by passing AdEventReporter.this.
     */
    public static String getTag(AdEventReporter adEventReporter) {
        return adEventReporter.tag;
    }

    public static boolean isReadyToReport(AdEventReporter adEventReporter) {
        return adEventReporter.checkReady();
    }

    public static int getAdType(AdEventReporter adEventReporter) {
        return adEventReporter.adType;
    }

    public static JSONObject getExtra(AdEventReporter adEventReporter) {
        return adEventReporter.extra;
    }

    public static AdModel getAdInfo(AdEventReporter adEventReporter) {
        return adEventReporter.adInfo;
    }

    public static JSONArray getErrorList(AdEventReporter adEventReporter) {
        return adEventReporter.errorList;
    }

    public static boolean isUploaded(AdEventReporter adEventReporter) {
        return adEventReporter.uploaded;
    }

    /**
     * Returns the value it stored, so a caller can set the flag and use the value in one
     * expression.
     */
    public static Boolean setFinished(AdEventReporter adEventReporter, Boolean bool) {
        adEventReporter.finished = bool;
        return bool;
    }

    public static JSONArray getEventList(AdEventReporter adEventReporter) {
        return adEventReporter.eventList;
    }

    public static AtomicLong getStartCounter(AdEventReporter adEventReporter) {
        return adEventReporter.startTimeMillis;
    }

    /**
     * Forwards to the private addItem, so the 10-entry cap applies to every list append made from
     * a posted task.
     */
    public static void addItem(AdEventReporter adEventReporter, JSONArray jSONArray, Object item) {
        adEventReporter.addItem(jSONArray, item);
    }

    /**
     * Passing overwrite as false keeps an existing key. reportSkip relies on this so that only its
     * first timestamp is kept.
     */
    public static void putIfAbsent(AdEventReporter adEventReporter, JSONObject json, String key, Object value, boolean overwrite) {
        adEventReporter.putIfAbsent(json, key, value, overwrite);
    }

    /**
     * Set to true by flushReport right after the report call, which blocks any later flush.
     */
    public static boolean setSent(AdEventReporter adEventReporter, boolean uploaded) {
        adEventReporter.uploaded = uploaded;
        return uploaded;
    }

    /**
     * Sending is allowed when the ad is paused, or when it is both finished and loaded. For
     * example, paused=false, finished=true, loaded=false gives false, while paused=true gives true
     * whatever the other two flags are.
     */
    private boolean checkReady() {
        return this.paused.booleanValue() || (this.finished.booleanValue() && this.loaded.booleanValue());
    }

    /**
     * Saves the time the posted task runs under a fixed key in extra. Because putValue overwrites,
     * a later call replaces the earlier time.
     */
    public void reportStart() {
        try {
            // Only a failure to get the handler or to post reaches this catch. The event is then
            // logged and lost, and the caller gets no exception.
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The time is read when the task runs on the handler, not when the method is
                    // called, so a long queue shifts it later.
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 111), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 228), th.getMessage());
        }
    }

    /**
     * Runs on the caller's thread without posting. A flush task that is already queued sees the
     * new value when it runs.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void markLoaded() {
        this.loaded = Boolean.TRUE;
    }

    /**
     * Adds the show event to eventList instead of extra, so repeated shows stay as separate
     * entries, up to 10, and are not overwritten.
     */
    public void reportShow() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 0), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 251));
                    AdEventReporter.addItem(AdEventReporter.this, getEventList(AdEventReporter.this), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 150), th.getMessage());
        }
    }

    /**
     * Saves the render time in extra under a fixed key. A repeated render call overwrites the
     * earlier time.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportRender() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 202), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 79), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 170), th.getMessage());
        }
    }

    /**
     * Like reportShow, adds a timestamped entry to eventList with a fixed second field, so each
     * download call counts toward the 10-entry cap.
     */
    public void reportDownload() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 247));
                    AdEventReporter.addItem(AdEventReporter.this, getEventList(AdEventReporter.this), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 123), th.getMessage());
        }
    }

    /**
     * Saves only a pause timestamp in extra. It does not change the paused flag, which setPaused
     * sets separately.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportPause() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 222), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 136), th.getMessage());
        }
    }

    /**
     * Sends the collected payload once the ready check allows it. Because the work is posted,
     * every event queued before this call is already in extra when the check runs.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void flushReport() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // If the check fails, nothing changes, and a later flushReport, for example
                    // the one from reportMergeJson, can try again.
                    if (isReadyToReport(AdEventReporter.this) && !isUploaded(AdEventReporter.this)) {
                        // Empty lists are left out, so the sent payload only has the list keys
                        // when there is something to report.
                        if (getEventList(AdEventReporter.this) != null && getEventList(AdEventReporter.this).length() != 0) {
                            try {
                                getExtra(AdEventReporter.this).put(StringDecoder.decode(new byte[]{}, 24), getEventList(AdEventReporter.this));
                            } catch (Exception unused) {
                            }
                        }
                        if (getErrorList(AdEventReporter.this) != null && getErrorList(AdEventReporter.this).length() != 0) {
                            try {
                                getExtra(AdEventReporter.this).put(Base64Decryptor.decode(new byte[]{}, 99), getErrorList(AdEventReporter.this));
                            } catch (Exception unused2) {
                            }
                        }
                        // The whole extra object is wrapped under one key of a new map before
                        // AdReporter.reportMapLog sends it with adInfo and tag.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode(new byte[]{}, 167), getExtra(AdEventReporter.this));
                        // Called on the SDK manager before sending, on every flush that passes the
                        // checks.
                        AdSdkManager.getInstance().prepareReport();
                        AdReporter.reportMapLog(getAdInfo(AdEventReporter.this), getTag(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 90), map);
                        // Set only after reportMapLog returns. If it throws, this line is skipped
                        // and a later flush can try to send again.
                        setSent(AdEventReporter.this, true);
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 202), th.getMessage());
        }
    }

    /**
     * Saves a timestamp in extra under the caller's key. If the tag matches neither of the two
     * fixed values, the same time is also passed to EventRecorder. An empty or null key makes
     * putIfAbsent skip the extra write, but the recorder call still happens.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportStage(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 101), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                    // The recorder call is skipped for the two tags compared here. Their values
                    // are decoded at run time.
                    if (!getTag(AdEventReporter.this).equals(Base64Decryptor.decode(new byte[]{}, 219)) && !getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 57))) {
                        EventRecorder.getInstance().record(Base64Decryptor.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 167), String.valueOf(currentTimeMillis) + Base64Decryptor.decode(new byte[]{}, 20));
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 142), th.getMessage());
        }
    }

    /**
     * Same as reportPlayEndInfo(null): a new empty object is created, stamped with the time and
     * stored in extra.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportComplete() {
        reportPlayEndInfo((JSONObject) null);
    }

    /**
     * The no-argument click saves a bare timestamp. The String overload saves a different object
     * that also holds the given value.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportAdClick() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 8), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 215), th.getMessage());
        }
    }

    /**
     * Uses the caller's string as the extra key. An empty or null key makes putIfAbsent skip the
     * write without notice.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportEvent(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 147), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 11), th.getMessage());
        }
    }

    /**
     * Always saves the exit time in extra. For tags other than the two excluded ones, it then
     * checks an int field in extra, read as -1 when missing. If that field is 2 it only logs an
     * info line. Otherwise it passes the time to EventRecorder.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportExit() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 135), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 47), jSONObject);
                    if (!getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 128)) && !getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 225))) {
                        // optInt returns -1 for a missing or non-numeric value, so only an
                        // explicit 2 takes the log-only branch.
                        if (getExtra(AdEventReporter.this).optInt(Base64Decryptor.decode(new byte[]{}, 20), -1) == 2) {
                            Logger2.logInfo(getTag(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 11));
                        } else {
                            EventRecorder.getInstance().record(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 200), String.valueOf(currentTimeMillis) + Base64Decryptor.decode(new byte[]{}, 130));
                        }
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 70), th.getMessage());
        }
    }

    /**
     * Saves the play-start time in extra under a fixed key. A later call overwrites it.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportPlay() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 55), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 54), th.getMessage());
        }
    }

    /**
     * Saves the resume time. Like reportPause, it does not change the paused flag.
     */
    public void reportResume() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 237), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 75), th.getMessage());
        }
    }

    /**
     * The only event written with overwrite set to false, so the first skip time stays in extra
     * and later skips are dropped.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportSkip() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 50), Long.valueOf(currentTimeMillis));
                    AdEventReporter.putIfAbsent(AdEventReporter.this, getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 158), jSONObject, false);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 150), th.getMessage());
        }
    }

    /**
     * Writes two separate timestamp objects to extra under two keys. The two clock reads may
     * differ by a few milliseconds.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportClose() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 48), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 212), jSONObject);
                    // A second clock read is taken for the second entry, not a copy of the first
                    // value.
                    long currentTimeMillis2 = System.currentTimeMillis();
                    JSONObject jSONObject2 = new JSONObject();
                    putValue(jSONObject2, Base64Decryptor.decode(new byte[]{}, 124), Long.valueOf(currentTimeMillis2));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 125), jSONObject2);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 3), th.getMessage());
        }
    }

    /**
     * Keyed by the caller's string like reportStage. It also calls EventRecorder unless the tag is
     * one of the two excluded values.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportVideoLoad(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 119), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                    if (!getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 116)) && !getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 25))) {
                        EventRecorder.getInstance().record(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 35), String.valueOf(currentTimeMillis) + Base64Decryptor.decode(new byte[]{}, 128));
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 30), th.getMessage());
        }
    }

    /**
     * Writes a timestamp entry to extra under a fixed key. Like the other fixed-key events, a
     * repeat call replaces the previous time.
     */
    public void reportVideoComplete() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 119), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 79), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 22), th.getMessage());
        }
    }

    /**
     * Saves a timestamp under the caller's key. An empty key means no write.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportLandingPage(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 146), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 62), th.getMessage());
        }
    }

    /**
     * Nothing is recorded when the string is null or empty. Otherwise the entry holds both the
     * time and the string.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportVideoTime(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // This check runs inside the task, so an empty value still causes a post that
                    // then does nothing.
                    if (!TextUtils.isEmpty(str)) {
                        long currentTimeMillis = System.currentTimeMillis();
                        JSONObject jSONObject = new JSONObject();
                        putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), Long.valueOf(currentTimeMillis));
                        putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 81), str);
                        putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 113), jSONObject);
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 31), th.getMessage());
        }
    }

    /**
     * Like reportVideoTime, it skips null or empty input and otherwise saves the time and the
     * string together under a fixed key.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportAdClick(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (!TextUtils.isEmpty(str)) {
                        long currentTimeMillis = System.currentTimeMillis();
                        JSONObject jSONObject = new JSONObject();
                        putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 24), Long.valueOf(currentTimeMillis));
                        putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), str);
                        putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 48), jSONObject);
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 58), th.getMessage());
        }
    }

    /**
     * The entry holds the time and the integer code, and is stored under the caller's key. The
     * EventRecorder call follows the same tag exclusion as reportStage.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportEventCode(final int i, final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 250), Integer.valueOf(i));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                    if (!getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 113)) && !getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 79))) {
                        EventRecorder.getInstance().record(Base64Decryptor.decode(new byte[]{}, 195), Base64Decryptor.decode(new byte[]{}, 229), String.valueOf(currentTimeMillis) + Base64Decryptor.decode(new byte[]{}, 99));
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 105), th.getMessage());
        }
    }

    /**
     * Copies every top-level key of the given object into extra, replacing existing values. It
     * then marks the ad finished and asks for a flush.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportMergeJson(final JSONObject jSONObject) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // If either object is null the task returns before setting finished, so no
                    // flush is started.
                    if (getExtra(AdEventReporter.this) == null || jSONObject == null) {
                        return;
                    }
                    Iterator<String> iteratorKeys = jSONObject.keys();
                    while (iteratorKeys.hasNext()) {
                        String key = iteratorKeys.next();
                        // opt returns the stored value as is, so nested objects are shared with
                        // the source, not copied.
                        putValue(getExtra(AdEventReporter.this), key, jSONObject.opt(key));
                    }
                    // Finished must be set before flushReport's check. The flush still needs
                    // loaded to be TRUE, or paused, before anything is sent.
                    setFinished(AdEventReporter.this, Boolean.TRUE);
                    // flushReport posts a new task, so the send happens in a later handler turn,
                    // after any tasks already queued.
                    AdEventReporter.this.flushReport();
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 105), th.getMessage());
        }
    }

    /**
     * Same shape as reportEventCode: time and code go under the caller's key, and EventRecorder is
     * called unless the tag is one of the two excluded values.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportStatus(final int i, final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 82), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 36), Integer.valueOf(i));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                    if (!getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 205)) && !getTag(AdEventReporter.this).equals(StringDecoder.decode(new byte[]{}, 155))) {
                        EventRecorder.getInstance().record(Base64Decryptor.decode(new byte[]{}, 140), Base64Decryptor.decode(new byte[]{}, 134), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 214));
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 249), th.getMessage());
        }
    }

    /**
     * Sets the time base used by putResult and reportFinalize. It then saves a snapshot of ad
     * config type, adType, web view pool counts and express-material source in extra.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportPlayStats() {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The time is written to the shared counter first and read back, so the entry
                    // and the later elapsed values use the same base.
                    getStartCounter(AdEventReporter.this).set(System.currentTimeMillis());
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 10), Long.valueOf(getStartCounter(AdEventReporter.this).get()));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 45), Integer.valueOf(AdConfig.getType(getAdInfo(AdEventReporter.this))));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), Integer.valueOf(getAdType(AdEventReporter.this)));
                    // Both pool counts are read at the moment the task runs, not when
                    // reportPlayStats was called.
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 19), Integer.valueOf(WebViewPool.getInstance().getTotalCount()));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 97), Integer.valueOf(WebViewPool.getInstance().getPrimarySize()));
                    AdMaterialInfo expressInfo = AdConfig.getExpressInfo(getAdInfo(AdEventReporter.this));
                    // With express info present, its source is stored. Without it, a fixed value
                    // goes under a different key. Android's JSONObject.put removes a key when the
                    // value is null, so a null source leaves that key out.
                    if (expressInfo != null) {
                        putValue(jSONObject, StringDecoder.decode(new byte[]{}, 51), expressInfo.getSource());
                    } else {
                        putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 157));
                    }
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 74), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 234), th.getMessage());
        }
    }

    /**
     * Runs on the caller's thread and writes into reportData, not extra. reportFinalize later
     * sends these values.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void putResult(boolean z, int i) {
        try {
            // Lazy creation lets putResult, setPlayStatus and reportFinalize be called in any
            // order without losing data.
            if (this.reportData == null) {
                this.reportData = new JSONObject();
            }
            byte[] bs = new byte[10];
            bs[0] = -27;
            bs[1] = -105;
            bs[2] = -25;
            bs[3] = -123;
            bs[4] = -1;
            bs[5] = -98;
            bs[6] = -17;
            bs[7] = 43;
            bs[8] = 111;
            bs[9] = 102;
            this.reportData.put(StringDecoder.decode(bs, 148), i);
            // Elapsed time from reportPlayStats. With a base of 1000 and now 4500 this stores
            // 3500. If reportPlayStats never ran, the base is 0 and the value is the full current
            // time.
            this.reportData.put(StringDecoder.decode(new byte[]{}, 175), System.currentTimeMillis() - this.startTimeMillis.get());
            // The ^ binds tighter than ?:, so this stores 1 when z is false and 0 when z is true.
            this.reportData.put(Base64Decryptor.decode(new byte[]{}, 97), true ^ z ? 1 : 0);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Saves the status in the volatile field that reportFinalize checks, and writes both ints into
     * reportData.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void setPlayStatus(int i, int i2, String str) {
        try {
            // Set before the JSON writes, so the status counts for reportFinalize even if a put
            // below throws.
            this.status = i;
            if (this.reportData == null) {
                this.reportData = new JSONObject();
            }
            this.reportData.put(StringDecoder.decode(new byte[]{}, 101), i);
            this.reportData.put(StringDecoder.decode(new byte[]{}, 138), i2);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Sends reportData to StatsReporter at most once. It does so only for an ad whose config type
     * is 0 and that has a non-zero status from setPlayStatus.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportFinalize(boolean z) {
        try {
            // After a first call has passed this guard, every later call returns here, whatever
            // the result of that first call.
            if (this.reported || this.adInfo == null) {
                return;
            }
            // Setting the flag before the checks below means that a call which stops because of
            // type or status still prevents later sends.
            this.reported = true;
            // Both a non-zero config type and a status of 0 stop here without sending.
            if (AdConfig.getType(this.adInfo) != 0 || this.status == 0) {
                return;
            }
            if (this.reportData == null) {
                this.reportData = new JSONObject();
            }
            this.reportData.put(StringDecoder.decode(new byte[]{}, 35), AdConfig.getType(this.adInfo));
            this.reportData.put(StringDecoder.decode(new byte[]{}, 12), AdConfig.getVersion(this.adInfo));
            // Adds the value SdkContext returns for this reporter's tag and the ad's config type.
            this.reportData.put(StringDecoder.decode(new byte[]{}, 122), SdkContext.getInstance().lookup(this.tag, AdConfig.getType(this.adInfo)));
            this.reportData.put(Base64Decryptor.decode(new byte[]{}, 228), this.adInfo.getReportId());
            this.reportData.put(StringDecoder.decode(new byte[]{}, 12), this.adInfo.getReportExtra());
            this.reportData.put(StringDecoder.decode(new byte[]{}, 0), AdUtils.getExtraInfo(this.adInfo));
            // When z is true it adds elapsed time since reportPlayStats, for example 3500 for a
            // base of 1000 at 4500, and a fixed marker value of 2.
            if (z) {
                this.reportData.put(Base64Decryptor.decode(new byte[]{}, 251), System.currentTimeMillis() - this.startTimeMillis.get());
                this.reportData.put(Base64Decryptor.decode(new byte[]{}, 124), 2);
            }
            // Runs on the caller's thread, not the handler, so it can run before event tasks that
            // are still queued.
            StatsReporter.getInstance().report(this.reportData);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Stamps the caller's own object with the time and stores that same object in extra. Changes
     * the caller makes to it afterwards also show in extra.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportWithExtra(final JSONObject jSONObject) {
        // Null is rejected before posting, so no task is queued for it.
        if (jSONObject == null) {
            return;
        }
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 139), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 4), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 240), th.getMessage());
        }
    }

    /**
     * Saves the time and the given int, plus one of two marker pairs chosen by AdConfig.isAppAd.
     * The marker is left out when adInfo is null.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportNetwork(final int i) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), Integer.valueOf(i));
                    // The null check comes before isAppAd, so a reporter without an ad model still
                    // saves time and code.
                    if (getAdInfo(AdEventReporter.this) != null) {
                        if (AdConfig.isAppAd(getAdInfo(AdEventReporter.this))) {
                            putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 155), Base64Decryptor.decode(new byte[]{}, 150));
                        } else {
                            putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 150));
                        }
                    }
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 151), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 148), th.getMessage());
        }
    }

    /**
     * A null argument is replaced by a new empty object, so a timestamp entry is always written
     * under the fixed key.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportNetwork(final JSONObject jSONObject) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject2 = jSONObject;
                    if (jSONObject2 == null) {
                        jSONObject2 = new JSONObject();
                    }
                    putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 89), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), Base64Decryptor.decode(new byte[]{}, 85), jSONObject2);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 128), th.getMessage());
        }
    }

    /**
     * The entry always has the time and the int. The string is added only when it is not null,
     * while an empty string is still stored.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportVideoPlay(final int i, final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 21), Long.valueOf(currentTimeMillis));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), Integer.valueOf(i));
                    if (str != null) {
                        putValue(jSONObject, StringDecoder.decode(new byte[]{}, 131), str);
                    }
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 40), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 6), th.getMessage());
        }
    }

    /**
     * Appends a start/end/duration entry to errorList. Calls with an empty name or with end before
     * start are dropped inside the task.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportDuration(final String str, final long startTime, final long endTime, final int i) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // An equal start and end passes this check and gives a duration of 0.
                    if (TextUtils.isEmpty(str) || endTime < startTime) {
                        return;
                    }
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), Long.valueOf(startTime));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 17), Long.valueOf(endTime));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 23), Integer.valueOf(i));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 164));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 99), str);
                    // The duration is computed here, for example start 1200 and end 1500 give 300.
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 91), Long.valueOf(endTime - startTime));
                    // The list cap applies, so after 10 timing entries, from this method or
                    // reportTiming, later ones are dropped.
                    AdEventReporter.addItem(AdEventReporter.this, getErrorList(AdEventReporter.this), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 38), th.getMessage());
        }
    }

    /**
     * Saves a timestamp in extra under the caller's key. An empty or null key means no write.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportAction(final String str) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 251), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), str, jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 42), th.getMessage());
        }
    }

    /**
     * Same checks and entry shape as reportDuration with a different marker value. It shares
     * errorList and its 10-entry cap.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void reportTiming(final String str, final long startTime, final long endTime, final int i) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (TextUtils.isEmpty(str) || endTime < startTime) {
                        return;
                    }
                    JSONObject jSONObject = new JSONObject();
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 252), Long.valueOf(startTime));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), Long.valueOf(endTime));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 23), Integer.valueOf(i));
                    putValue(jSONObject, StringDecoder.decode(new byte[]{}, 188), Base64Decryptor.decode(new byte[]{}, 45));
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 16), str);
                    putValue(jSONObject, Base64Decryptor.decode(new byte[]{}, 100), Long.valueOf(endTime - startTime));
                    AdEventReporter.addItem(AdEventReporter.this, getErrorList(AdEventReporter.this), jSONObject);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 12), th.getMessage());
        }
    }

    /**
     * Stamps the given object, or a new one when null, with the time, and stores it in extra. A
     * non-null caller object is shared with extra, not copied.
     */
    public void reportPlayEndInfo(final JSONObject jSONObject) {
        try {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    JSONObject jSONObject2 = jSONObject;
                    if (jSONObject2 == null) {
                        jSONObject2 = new JSONObject();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 163), Long.valueOf(currentTimeMillis));
                    putValue(getExtra(AdEventReporter.this), StringDecoder.decode(new byte[]{}, 151), jSONObject2);
                }
            });
        } catch (Throwable th) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 93), th.getMessage());
        }
    }

    // Each list keeps at most 10 entries.
    private void addItem(JSONArray jSONArray, Object item) {
        // Shared by eventList and errorList. A null list, as with the no-arg constructor, or a
        // full one makes the call return without notice.
        if (jSONArray == null || jSONArray.length() >= 10) {
            return;
        }
        try {
            jSONArray.put(item);
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 58), e.getMessage());
        }
    }

    /**
     * Must be called before reportPlayStats runs to be included. Otherwise the field's default of
     * 0 is sent.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * The boolean is boxed into the Boolean field. Setting true lets the next flushReport send
     * even if the ad is not finished or loaded.
     */
    @Override // com.bytedance.sdk.openadsdk.callback.AdEventCallback
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Writes into JSON objects for every event in this class. It skips a null object or an empty
     * or null key, and with overwrite false it keeps an existing key.
     */
    private void putIfAbsent(JSONObject json, String key, Object value, boolean overwrite) {
        if (json == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // When overwrite is false and the key already exists, nothing is written, which is how
            // the first skip time survives.
            if (overwrite || !json.has(key)) {
                json.put(key, value);
            }
        } catch (Exception e) {
            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 159), e.getMessage());
        }
    }

    /**
     * Always overwrites, so a repeated event keeps only its latest value. Two calls writing 1000
     * and then 2000 to the same key leave 2000.
     */
    public void putValue(JSONObject json, String key, Object value) {
        putIfAbsent(json, key, value, true);
    }
}
