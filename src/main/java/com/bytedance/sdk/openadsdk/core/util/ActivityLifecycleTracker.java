/*
 * Tracks the host app's activity lifecycle to keep a foreground/background state, the latest
 * resumed activity and session timing. Each framework callback except creation and state saving is
 * posted to the handler from getMainHandler, passed through a static dispatch helper, and handled
 * by a private method. That method updates the shared state, forwards the event to the optional
 * delegate callbacks and notifies registered listeners. When the set of started activities
 * empties, the app counts as backgrounded and a session duration report runs. Restarting the last
 * stopped activity sends a cached session report, and destroying an activity runs the runnables
 * queued for it.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.adexpress.ActivityDestroyListener;
import com.bytedance.sdk.component.cache2.AdConfigUpdater;
import com.bytedance.sdk.component.data.SessionService;
import com.bytedance.sdk.component.data.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.CacheConfig;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.monitor.state.ActivityStateRecorder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single optional listener, called on each handled resume before the delegate;
     * setResumeListener replaces it and clearResumeListener drops it.
     */
    private volatile ResumeListener resumeListener;
    /**
     * Single listener from setForegroundListener, notified before every entry in
     * foregroundListeners.
     */
    private volatile ForegroundListener foregroundListener;
    /**
     * Receives lifecycle events after this tracker's own work: creation synchronously on the
     * caller's thread, the other events later on the handler.
     */
    private volatile Application.ActivityLifecycleCallbacks delegateCallbacks;
    /**
     * Weak reference to the most recently resumed activity; pausing keeps it, and only destroying
     * that same instance clears it.
     */
    private volatile WeakReference<Activity> resumedActivity;
    /**
     * Hash codes of activities resumed and not yet destroyed; pause and stop leave entries in
     * place, so isResumed stays true until destroy.
     */
    private final HashSet<Integer> resumedActivityHashes = new HashSet<>();
    /**
     * Destroy listeners are held weakly so registering one does not keep it alive; cleared
     * references stay in the list and are skipped.
     */
    private volatile CopyOnWriteArrayList<WeakReference<ActivityDestroyListener>> webViews = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write so notifyForegroundChanged can iterate while listeners are being added.
     */
    private volatile CopyOnWriteArrayList<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true when the last started activity stops, and back to false when a start adds a new
     * activity string.
     */
    private final AtomicBoolean inBackground = new AtomicBoolean(false);
    /**
     * Compared by identity on start to detect the activity that stopped most recently coming back.
     */
    private volatile WeakReference<Activity> lastStoppedActivity;

    /**
     * toString values of activities started and not yet stopped; an empty list is what marks the
     * app as backgrounded.
     */
    private final ArrayList<String> activityNames = new ArrayList<>();

    /**
     * Chosen on first use by getMainHandler and reused afterwards.
     */
    private Handler mainHandler;

    /**
     * Runnables to run when a given activity is destroyed, keyed by that activity's hash code;
     * every access synchronizes on this array.
     */
    private SparseArray<Set<Runnable>> pendingRunnables = new SparseArray<Set<Runnable>>();

    /**
     * onForeground fires when a start arrives while backgrounded; onBackground fires when the last
     * started activity stops.
     */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public interface ResumeListener {
        void onResume();
    }

    /**
     * Wall-clock milliseconds of the first resume in the current session.
     */
    public static long sessionStartTime;
    public static long sessionEndTime;
    /**
     * Stays false until a resume opens a session; the background report task sets it back to false
     * so the next resume records a new start time.
     */
    public static boolean firstResumed;

    /**
     * Like the other posted callbacks, the work runs after the framework callback returns, in the
     * order the events were posted.
     */
    @Override
    public void onActivityStopped(@ForbidWrapParam final Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchStopped2(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /**
     * Saving state is neither handled nor forwarded to the delegate.
     */
    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPaused(@ForbidWrapParam final Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
               dispatchPaused(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /**
     * The settings flag is read only on the first call; the chosen handler is returned from then
     * on even if the setting changes.
     */
    private Handler getMainHandler() {
        if (mainHandler == null) {
            if (SdkContext.getSettings().useAsyncLifecycleHandler()) {
                mainHandler = HandlerUtils.getAsyncHandler();
            } else {
                mainHandler = HandlerUtils.getDefaultHandler();
            }
        }
        return mainHandler;
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam final Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchResumed(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    @Override
    public void onActivityStarted(@ForbidWrapParam final Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchStarted(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /**
     * Creation alone is forwarded to the delegate immediately instead of being posted to the
     * handler.
     */
    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle bundle) {

        final ResumeListener l = resumeListener;
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityCreated(activity, bundle);
        }
    }


    /**
     * Routed through dispatchStopped, which calls handleActivityDestroyed.
     */
    @Override
    public void onActivityDestroyed(@ForbidWrapParam final Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchStopped(ActivityLifecycleTracker.this, activity);
            }
        });
    }

    /**
     * Does nothing when tracking is disabled or isInBackground is false; durations are sent in
     * whole seconds, so a start of 5,999 ms and an end of 66,001 ms report 5 and 66.
     */
    private void reportSessionDuration() {
        if (AdSdkManager.getInstance().isTrackingDisabled()) {
            return;
        }
        if (isInBackground()) {
            TaskExecutor.executeTask(new NamedRunnable(Base64Decryptor.decodeString(new byte[0], 80)) {
                @Override
                public void run() {
                    firstResumed = false;
                    sessionEndTime = System.currentTimeMillis();
                    // The lead flag is 1 when sessionReported is false; the flag is then cleared,
                    // so the next report is marked 1 unless it is set again elsewhere.
                    boolean isLead = !AdSettings.sessionReported.get();
                    AdEventReporter.getInstance().reportDuration(
                            sessionStartTime / 1000L,
                            sessionEndTime / 1000L,
                            isLead ? 1 : 0
                    );
                    AdSettings.sessionReported.set(false);
                }
            });
        }
    }

    /**
     * Each static dispatch helper only forwards to its private handler; dispatchStopped2 handles
     * stop and dispatchStopped handles destroy.
     */
    public static void dispatchStarted(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleActivityStarted(activity);
    }

    public static void dispatchPaused(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleActivityPaused(activity);
    }

    public static void dispatchStopped2(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleActivityStopped(activity);
    }

    public static void dispatchResumed(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleActivityResumed(activity);
    }

    public static void dispatchStopped(ActivityLifecycleTracker tracker, Activity activity) {
        tracker.handleActivityDestroyed(activity);
    }

    /**
     * Works in this order: forget the resume hash, call the delegate, notify destroy listeners,
     * clear the resumed reference if it matches, then run the queued runnables.
     */
    private void handleActivityDestroyed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.remove(activity.hashCode());
        }

        final ResumeListener l = resumeListener;
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityDestroyed(activity);
        }

        // Every live listener receives each destroyed activity and must filter for its own; an
        // exception from one is logged and the others still run.
        if (webViews != null && webViews.size() > 0) {
            for (WeakReference<ActivityDestroyListener> weakReference : webViews) {
                if (weakReference != null && weakReference.get() != null) {
                    try {
                        weakReference.get().onActivityDestroy(activity);
                    } catch (Throwable th) {
                        Logger2.logThrowable(th);
                    }
                }
            }
        }

        // The identity check stops the destruction of a background activity from clearing a
        // different, still resumed one.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }

        if (activity != null) {
            int hash = activity.hashCode();
            Set<Runnable> runnables;
            // Runnables execute while the lock is held, and the whole set is removed afterwards,
            // so each registration runs once.
            synchronized (pendingRunnables) {
                runnables = pendingRunnables.get(hash);
                if (runnables != null) {
                    for (Runnable runnable : runnables) {
                        if (runnable != null)
                            runnable.run();
                    }
                    pendingRunnables.remove(hash);
                }
            }
        }
    }

    /**
     * Records the hash, notifies the resume listener and delegate, refreshes config and cache,
     * opens a session if none is open, and starts per-class timing.
     */
    private void handleActivityResumed(@ForbidWrapParam Activity activity) {
        if (activity != null) {
            resumedActivityHashes.add(activity.hashCode());
        }

        final ResumeListener l = resumeListener;
        if (l != null) {
            l.onResume();
        }
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityResumed(activity);
        }

        // Each resume asks AdConfigUpdater to refresh, passing an integer parsed from a
        // StringDecoder value.
        AdConfigUpdater.triggerRefresh(SdkContext.getContext(), Integer.parseInt(StringDecoder.decode(new byte[0], 119)));

        // Only the first resume of a session sets the start time; later resumes keep it until the
        // background report clears firstResumed.
        if (!firstResumed) {
            sessionStartTime = System.currentTimeMillis();
            firstResumed = true;
        }
        CacheConfig.refresh();

        resumedActivity = new WeakReference<Activity>(activity);

        // Timing is keyed by the activity's class name and stopped again in handleActivityPaused.
        if (!AdSdkManager.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                StatsTracker.getInstance().startTiming(activity.getComponentName().getClassName());
            }

            if (activity != null && activity.getIntent() != null) {
                ActionCounter.getInstance().recordLaunch(activity.getIntent());
            }
        }
    }

    /**
     * Leaves resumedActivity and resumedActivityHashes untouched, so a paused activity still
     * counts as resumed for isResumed.
     */
    private void handleActivityPaused(@ForbidWrapParam Activity activity) {
        final ResumeListener l = resumeListener;
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityPaused(activity);
        }

        if (!AdSdkManager.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                StatsTracker.getInstance().stopTiming(activity.getComponentName().getClassName());
            }
        }
    }

    /**
     * Listeners get onForeground before inBackground is reset, and only when the previous stop had
     * emptied the started list.
     */
    private void handleActivityStarted(@ForbidWrapParam Activity activity) {
        if (inBackground.get()) {
            notifyForegroundChanged(true);
        }

        // A repeated start of an activity already in the list changes no state; a new one clears
        // the background flag and records the foreground.
        if (!activityNames.contains(activity.toString())) {
            activityNames.add(activity.toString());
            inBackground.set(false);
            ActivityStateRecorder.onForeground();
        }

        // Returning to the exact instance that stopped last, for example after leaving the app and
        // coming back, sends the cached session report.
        if ((lastStoppedActivity != null)
                && (lastStoppedActivity.get() != null)
                && (lastStoppedActivity.get() == activity)) {
            reportCachedSession();
        }

        final ResumeListener l = resumeListener;
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityStarted(activity);
        }

        ScreenUtils2.detectNotchAsync(activity);
    }


    /**
     * Null before any resume and after the resumed activity is destroyed; the referent may also
     * have been collected.
     */
    public WeakReference<Activity> getResumedActivityRef() {
        return resumedActivity;
    }

    /**
     * Returns fallback when no resumed activity is known, it has been collected, or it has no
     * window; otherwise returns the decor view's focus state.
     */
    public boolean hasWindowFocus2(boolean fallback) {
        WeakReference<Activity> ref = resumedActivity;
        if (ref == null) {
            return fallback;
        }

        Activity a = ref.get();
        if (a == null) {
            return fallback;
        }

        Window window = a.getWindow();
        if (window == null) {
            return fallback;
        }

        View decorView = window.getDecorView();
        return decorView.hasWindowFocus();
    }

    /**
     * Removing the last started activity string switches to background and notifies listeners;
     * lastStoppedActivity is updated on every stop.
     */
    private void handleActivityStopped(@ForbidWrapParam Activity activity) {
        if (activityNames.contains(activity.toString())) {
            activityNames.remove(activity.toString());
            if (activityNames.size() == 0) {
                inBackground.set(true);
                ActivityStateRecorder.onBackground();
                notifyForegroundChanged(false);
            }
        }

        lastStoppedActivity = new WeakReference<Activity>(activity);

        final ResumeListener l = resumeListener;
        if (delegateCallbacks != null) {
            delegateCallbacks.onActivityStopped(activity);
        }

        // Called on every stop, but it only reports while isInBackground is true, which with no
        // custom provider means the started list just emptied.
        reportSessionDuration();

        SessionService service = AutoService.getService(SessionService.class);
        service.onActivityStopped();
    }

    /**
     * True from resume until destroy, pauses included; matching is by hash code, not by instance.
     */
    public boolean isResumed(@ForbidWrapParam Activity activity) {
        if (activity == null) {
            return false;
        }

        if (resumedActivityHashes.contains(activity.hashCode())) {
            return true;
        } else {
            return false;
        }
    }

    public void clearResumeListener() {
        if (resumeListener != null) {
            resumeListener = null;
        }
    }

    public void flushSessionCache() {
        StatsTracker.getInstance().flushPending();
    }

    public void setResumeListener(ResumeListener listener) {
        resumeListener = listener;
    }

    public void setDelegateCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        delegateCallbacks = callbacks;
    }

    /**
     * The caller must keep its own strong reference, or the listener is collected and silently
     * stops receiving destroy events.
     */
    public void addWebView(ActivityDestroyListener webView) {
        WeakReference<ActivityDestroyListener> weakReference = new WeakReference<>(webView);
        webViews.add(weakReference);
    }

    public void addForegroundListener(ForegroundListener l) {
        if (!foregroundListeners.contains(l)) {
            foregroundListeners.add(l);
        }
    }

    /**
     * Returns false for a null activity, and also when the same runnable is already queued for
     * that activity, because HashSet.add rejects duplicates.
     */
    public boolean addPendingRunnable(final Activity activity, Runnable runnable) {
        if (activity == null) {
            return false;
        }

        int hash = activity.hashCode();
        synchronized (pendingRunnables) {
            Set<Runnable> runnables = pendingRunnables.get(hash);
            if (runnables == null) {
                runnables = new HashSet<Runnable>();
                pendingRunnables.put(hash, runnables);
            }
            return runnables.add(runnable);
        }
    }

    /**
     * Separate from foregroundListeners; setting a new one replaces the previous one.
     */
    public void setForegroundListener(ForegroundListener l) {
        foregroundListener = l;
    }

    /**
     * The single listener is notified first, then the list; an exception from any listener is
     * swallowed and ends the notification, so later listeners are skipped.
     */
    private void notifyForegroundChanged(boolean toForeground) {
        try {
            if (toForeground) {
                if (foregroundListener != null) {
                    foregroundListener.onForeground();
                }
                for (ForegroundListener l : foregroundListeners) {
                    if (l != null) {
                        l.onForeground();
                    }
                }
            } else {
                if (foregroundListener != null) {
                    foregroundListener.onBackground();
                }
                for (ForegroundListener l : foregroundListeners) {
                    if (l != null) {
                        l.onBackground();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isInBackground() {
        return computeBackground();
    }

    /**
     * A background-state provider from AdSdkManager takes priority: a null result counts as false,
     * and an exception falls back to the inBackground flag.
     */
    private boolean computeBackground() {
        Function<SparseArray<Object>, Object> custom;
        custom = AdSdkManager.getInstance().getBackgroundStateProvider();

        if (custom != null) {
            try {
                // The provider receives a request built with action 2 that expects a Boolean
                // result.
                SparseArray<Object> args = RequestBuilder.create().withAction(2).withResultType(Boolean.class).build();
                Object res = custom.apply(args);
                return res != null && (Boolean) res;
            } catch (Exception ignored) {
            }
        }

        return inBackground.get();
    }

    /**
     * Only the first matching entry is removed, and true is returned only if that removal
     * succeeded.
     */
    public boolean removeWebView(ActivityDestroyListener webView) {
        // WeakReference has identity equality, so look up the stored reference by its referent
        for (WeakReference<ActivityDestroyListener> weakReference : webViews) {
            if (weakReference != null && weakReference.get() == webView) {
                return webViews.remove(weakReference);
            }
        }
        return false;
    }

    /**
     * Reports asynchronously how long ago a stored start time was, but only when tracking is on
     * and both stored strings are present.
     */
    private void reportCachedSession() {
        if (AdSdkManager.getInstance().isTrackingDisabled()) {
            return;
        }
        AsyncExecutor.runAsync(new NamedRunnable(Base64Decryptor.decodeString(new byte[0], 248)) {
            @Override
            public void run() {
                final KeyValueStore store = CacheStore.getStore();
                final String key1 = StringDecoder.decode(new byte[0], 132);
                final String key2 = StringDecoder.decode(new byte[0], 171);
                final String key3 = Base64Decryptor.decodeString(new byte[0], 121);
                long startTime = store.getLong(key1, 0L);
                // A missing start time reads as the default 0 and stops the report.
                if (startTime <= 0L) {
                    return;
                }
                long sessionDuration = System.currentTimeMillis() - startTime;
                // 86,400,000 ms is one day; a start stored 90,000 ms ago reports 90000, while
                // older starts and negative gaps from a clock change are dropped.
                if (sessionDuration >= 86400000L || sessionDuration <= 0L) {
                    return;
                }
                String jsonString = store.getString(key2, "");
                String statusCode = store.getString(key3, "");
                if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(statusCode)) {
                    return;
                }
                // A stored entry is removed before the report is sent.
                store.remove(StringDecoder.decode(new byte[0], 55));
                AdReporter.reportByJsonLink(sessionDuration, jsonString, statusCode);
            }
        });
    }

}
