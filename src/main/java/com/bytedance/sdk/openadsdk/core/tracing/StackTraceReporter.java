/*
 * Captures the caller's stack for a tagged event, turns it into a JSON report on a background
 * task, and uploads buffered reports as one batch. reportRecord and recordStack gate each event by
 * a global switch and a per-tag daily limit, then snapshot the stack on the calling thread before
 * handing off to TaskExecutor. The task builds the report with buildReport and buildStackArray and
 * appends it to pendingReports, flushing once three are buffered. onBackground also flushes
 * whatever is buffered unless uploads are restricted. The singleton registers itself with the
 * lifecycle tracker when constructed so that background events reach it.
 */
package com.bytedance.sdk.openadsdk.core.tracing;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ads.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ApiJsonHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.oOoo0O00;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StackTraceReporter  implements ActivityLifecycleTracker.ForegroundListener {
    /**
     * Appended to by executor tasks and drained by flushReports, which can also run from
     * onBackground; copy-on-write iteration walks a snapshot, so concurrent appends don't break
     * the loop.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports = new CopyOnWriteArrayList<>();
    private ActivityLifecycleTracker eventManager;
    private static volatile StackTraceReporter instance;
    private static final String CLASS_NAME = "com.bytedance.sdk.openadsdk.core.x.vf";
    /**
     * Maps each tag to the time it was first let through; static, so one map serves the whole
     * process.
     */
    private static HashMap<String, Long> lastReportTimes = new HashMap<>();
    /**
     * Checked against each frame's class name joined with its method name; a match drops only that
     * frame.
     */
    private static final HashSet ignoredFrames = new HashSet<>(
            Arrays.asList(new String[] {}));

    static {
        String className = StackTraceReporter.class.getName();
    }

    /**
     * If the tracker is null, no listener is set and reports are flushed only by the three-report
     * threshold.
     */
    private StackTraceReporter() {
        eventManager = AdSdkManager.getInstance().getLifecycleTracker();
        if (eventManager != null) {
            eventManager.setForegroundListener(this);
        }
    }

    /**
     * A null request is ignored; otherwise its tag is what the per-tag limit keys on.
     */
    public void reportRecord(int type, AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        recordStack(type, adRequest.getTag());
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static StackTraceReporter getInstance() {
        if(instance == null) {
            synchronized (StackTraceReporter.class) {
                if(instance == null) {
                    instance = new StackTraceReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps every buffered report in one array under a single key and hands it to an enqueued
     * request, so the outcome arrives later in the callback. A JSONException on the wrapper is
     * only logged and the request still goes out.
     */
    private void flushReports() {
        if (pendingReports != null && pendingReports.size() > 0) {
            JSONArray records = new JSONArray();
            for (JSONObject report : pendingReports) {
                records.put(report);
            }
            JSONObject rootJson = new JSONObject();
            try {
                rootJson.put(OoO.oOoo0O00(new byte[]{}, 201), records);
            } catch(JSONException e) {
                Logger2.error(e);
            }
            // Cleared before the request is sent, so a failed upload does not put these reports
            // back.
            pendingReports.clear();
            String url = AdUtils.buildUrl(OoO.oOoo0O00(new byte[]{}, 163));
            ApiJsonHandler handler = new ApiJsonHandler(ConfigManager.getInstance().getHttpClient().getClient());
            handler.setUrl(url);
            handler.sendJsonIfEnabled(rootJson, OoO.oOoo0O00(new byte[]{}, 197));
            // Both outcomes are only logged; neither touches pendingReports.
            handler.enqueue(new DownloadCallback() {
                @Override
                public void onResponse(BaseRequest request, AdRequestInfo response) {
                    if (response != null) {
                        Logger2.debug(
                                oOoo0O00.oOoo0O00(new byte[]{}, 198),
                                response.isSuccess(),
                                response.getMessage()
                        );
                    } else {
                        Logger2.debug(OoO.oOoo0O00(new byte[]{}, 14), OoO.oOoo0O00(new byte[]{}, 123));
                    }
                }

                @Override
                public void onFailure(BaseRequest request, IOException e) {
                    Logger2.debug(oOoo0O00.oOoo0O00(new byte[]{}, 42), e.getMessage());
                }
            });
        }
    }

    /**
     * Compares calendar dates in the device's default time zone, not elapsed time: stored at 23:59
     * and checked at 00:01 the next day counts as expired after two minutes.
     */
    private boolean isExpired(Long timestamp) {
        return !isSameDay(new Date(), new Date(timestamp));
    }

    private boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return sameYear && sameMonth && sameDay;
    }

    // A tag passes the first time it is seen and again on any day after that first sighting.
    private boolean shouldReport(String tag) {
        try {
            if (TextUtils.isEmpty(tag)) {
                return false;
            }

            Long lastReportTime = lastReportTimes.get(tag);
            // A stored value of 0 is treated the same as no entry.
            if (lastReportTime == null || lastReportTime == 0) {
                long nowTime = System.currentTimeMillis();
                // A non-positive clock lets the tag through without storing anything, so it passes
                // again on the next call.
                if (nowTime > 0) {
                    lastReportTimes.put(tag, nowTime);
                }
                return true;
            }

            return isExpired(lastReportTime);
        } catch (Throwable throwable) {
            Logger2.warn(new StringBuilder(OoO.oOoo0O00(new byte[]{}, 117)).append(throwable.getMessage()).toString());
            return true;
        }
    }

    public void recordStack(int type, String tag) {
        // Order matters: shouldReport records the tag, so it runs only after the switch allows
        // tracing.
        if (!TraceSwitch.isEnabled()) {
            return;
        }
        if (!shouldReport(tag)) {
            return;
        }

        // Taken here on the calling thread; capturing inside the task would record the executor
        // thread's stack instead.
        Thread currentThread = Thread.currentThread();
        final StackTraceElement[] stackTrace = currentThread.getStackTrace();
        TaskExecutor.submit(new NamedRunnable(oOoo0O00.oOoo0O00(new byte[]{}, 109)) {
            @Override
            public void run() {
                JSONObject report = buildReport(type, tag, stackTrace);
                pendingReports.add(report);
                // For example, the first two calls only append, and the third appends and sends
                // all three at once.
                if (pendingReports.size() < 3) {
                    return;
                }
                try {
                    flushReports();
                } catch (OutOfMemoryError error) {
                    Logger2.error(error);
                }
            }
        }, 1);
    }

    /**
     * The stack is passed as Object and cast back in buildStackArray. A JSONException stops
     * filling the remaining keys, and the partly filled object is still returned.
     */
    private JSONObject buildReport(int type, String tag, Object stackTrace) {
        JSONObject reportObj = new JSONObject();
        try {
            reportObj.put(oOoo0O00.oOoo0O00(new byte[]{}, 118), tag);
            reportObj.put(oOoo0O00.oOoo0O00(new byte[]{}, 138), AdSdkManager.getInstance().getAppId());
            reportObj.put(oOoo0O00.oOoo0O00(new byte[]{}, 12), AdUtils.getAppVersionName());
            reportObj.put(OoO.oOoo0O00(new byte[]{}, 21), SdkConfig.SDK_VERSION);
            reportObj.put(OoO.oOoo0O00(new byte[]{}, 99), oOoo0O00.oOoo0O00(new byte[]{}, 231));
            reportObj.put(OoO.oOoo0O00(new byte[]{}, 227), type);
            reportObj.put(OoO.oOoo0O00(new byte[]{}, 91), System.currentTimeMillis());
            reportObj.put(OoO.oOoo0O00(new byte[]{}, 101), buildStackArray(stackTrace));
            reportObj.put(oOoo0O00.oOoo0O00(new byte[]{}, 158), OoO.oOoo0O00(new byte[]{}, 183));
            reportObj.put(oOoo0O00.oOoo0O00(new byte[]{}, 198), DeviceInfo.getDeviceInfo(SdkContext.getContext(), type));
        } catch(JSONException e) {
            Logger2.error(e);
        }

        return reportObj;
    }

    /**
     * Keeps frames in order, skipping nulls and ignored frames one by one, and stops at the first
     * frame whose class name starts with a fixed prefix. For frames A, B (ignored), C (prefixed),
     * D the result is [A].
     */
    private JSONArray buildStackArray(Object stackTrace) {
        JSONArray ret = new JSONArray();
        if(stackTrace == null) {
            return ret;
        }

        for(StackTraceElement stackTraceElement : (StackTraceElement[]) stackTrace) {
            if(stackTraceElement != null) {
                final String tag = stackTraceElement.getClassName() + OoO.oOoo0O00(new byte[]{}, 211) + stackTraceElement.getMethodName();
                if(ignoredFrames.contains(tag)) {
                    continue;
                }
                String className = stackTraceElement.getClassName();
                if (className != null && className.startsWith(OoO.oOoo0O00(new byte[]{}, 212))) {
                    break;
                }
                ret.put(stackTraceElement.toString());
            }
        }

        return ret;
    }

    /**
     * Coming to the foreground needs no work; only going to the background triggers a flush.
     */
    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
        // While uploads are restricted, reports stay buffered and wait for the threshold or a
        // later background event.
        if (AdSdkManager.getInstance().isUploadRestricted()) {
            return;
        }
        flushReports();
    }
}
