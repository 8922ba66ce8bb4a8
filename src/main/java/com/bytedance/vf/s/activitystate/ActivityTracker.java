/*
 * Records the Android activity lifecycle of one application and turns it into JSON for reports.
 * The constructor registers the callbacks only when it is given an Application; with any other
 * Context no events arrive and every field keeps its default. Each callback stores the latest
 * activity name and time for its stage. Created activities are kept in a list until destroyed, and
 * every destroy is logged. Resumes minus pauses decide the foreground flag. toJson captures this
 * state at the moment of the call, getRunningTasksJson asks the system for recent tasks, and
 * static accessors read or overwrite the same per-instance state.
 */
package com.bytedance.vf.s.activitystate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.NameResolver;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {
    /**
     * Shared by all instances. When it is null, each callback names the activity by its fully
     * qualified class name; otherwise the resolver supplies the name.
     */
    private static NameResolver nameResolver;
    private Application application;
    /**
     * Kept even when it is not an Application, because getRunningTasksJson looks up the activity
     * system service through it.
     */
    private Context context;

    /**
     * These name/time pairs hold only the most recent event of each stage; each matching callback
     * overwrites its pair.
     */
    private String createdActivity;
    private long createdTime;
    private String startedActivity;
    private long startedTime;
    private String resumedActivity;
    private long resumedTime;
    private String pausedActivity;
    private long pausedTime;
    private String stoppedActivity;
    private long stoppedTime;
    /**
     * Parallel lists: index i of the names matches index i of the times. The create and destroy
     * callbacks add and remove at the same index in both lists so they stay aligned.
     */
    private List<String> createdNames = new ArrayList<>();
    private List<Long> createdTimes = new ArrayList<>();
    private List<String> destroyedNames = new ArrayList<>();
    private List<Long> destroyedTimes = new ArrayList<>();
    /**
     * Resumes minus pauses. For example, A resumed (1), B resumed (2), A paused (1) still leaves
     * the app in the foreground.
     */
    private int activeCount = 0;
    private boolean foreground = false;

    public ActivityTracker(@NonNull Context context) {
        this.context = context;
        // For a non-Application context, application stays null and registerCallbacks does
        // nothing.
        if (context instanceof Application) {
            application = (Application) context;
        }

        // The lifecycleCallbacks field initializer runs before the constructor body, so the
        // callback object already exists when this registers it.
        registerCallbacks();
    }

    private void registerCallbacks() {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Becomes true on any resume and false only when a pause brings activeCount to zero or below.
     */
    public boolean isForeground() {
        return foreground;
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createdActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            createdTime = System.currentTimeMillis();

            // Both lists are appended together so a name and its creation time share an index.
            createdNames.add(createdActivity);
            createdTimes.add(createdTime);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            startedTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            resumedTime = System.currentTimeMillis();
            foreground = true;
            activeCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            pausedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            pausedTime = System.currentTimeMillis();
            activeCount--;
            // The <= test also marks the app as in the background if the count has fallen below
            // zero.
            if (activeCount <= 0) {
                foreground = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            stoppedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            stoppedTime = System.currentTimeMillis();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = nameResolver == null ? activity.getClass().getName() : nameResolver.resolve(activity);
            // indexOf finds the first matching name, so with several instances of one class the
            // oldest entry goes. For example, created [A, B, A] becomes [B, A] when A is
            // destroyed.
            int index = createdNames.indexOf(name);
            if (index >= 0 && index < createdNames.size()) {
                createdNames.remove(index);
                createdTimes.remove(index);
            }
            // Appended on every destroy, even when no created entry matched.
            destroyedNames.add(name);
            destroyedTimes.add(System.currentTimeMillis());
        }
    };

    /**
     * Builds one {name, time} object. Android's JSONObject.put with a null value removes the key,
     * so a stage that has not happened yet yields an object holding only time 0. A JSONException
     * is logged and the partly filled object is still returned.
     */
    private JSONObject toEntryJson(String name, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 87), name);
            json.put(StringDecoder.decryptString(new byte[]{}, 117), time);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return json;
    }

    /**
     * Reads the time at the same index as each name. Any Throwable, such as a times list shorter
     * than the names list, ends the loop and returns the entries added so far.
     */
    private JSONArray buildCreatedArray() {
        JSONArray array = new JSONArray();
        if (createdNames == null || createdNames.isEmpty()) {
            return array;
        }

        for (int i = 0; i < createdNames.size(); i++) {
            try {
                array.put(toEntryJson(createdNames.get(i), createdTimes.get(i)));
            } catch (Throwable t) {
                break;
            }
        }
        return array;
    }

    /**
     * Mirrors buildCreatedArray for the destroyed log, with the same early stop on any Throwable.
     */
    private JSONArray buildDestroyedArray() {
        JSONArray array = new JSONArray();
        if (destroyedNames == null || destroyedNames.isEmpty()) {
            return array;
        }

        for (int i = 0; i < destroyedNames.size(); i++) {
            try {
                array.put(toEntryJson(destroyedNames.get(i), destroyedTimes.get(i)));
            } catch (Throwable t) {
                break;
            }
        }
        return array;
    }

    /**
     * Five latest-stage entries, then the live created list, then the destroyed log. If a
     * JSONException occurs, the keys after it are missing from the returned object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 144), toEntryJson(createdActivity, createdTime));
            json.put(Base64Decryptor.decodeString(new byte[]{}, 203), toEntryJson(startedActivity, startedTime));
            json.put(StringDecoder.decryptString(new byte[]{}, 86), toEntryJson(resumedActivity, resumedTime));
            json.put(StringDecoder.decryptString(new byte[]{}, 160), toEntryJson(pausedActivity, pausedTime));
            json.put(Base64Decryptor.decodeString(new byte[]{}, 31), toEntryJson(stoppedActivity, stoppedTime));
            json.put(Base64Decryptor.decodeString(new byte[]{}, 24), buildCreatedArray());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 252), buildDestroyedArray());
        } catch (JSONException ignore) {
        }
        return json;
    }

    /**
     * Returns an empty array when the service or the task list is null. Any Exception inside the
     * outer try returns whatever tasks were added before it.
     */
    public JSONArray getRunningTasksJson() {
        JSONArray array = new JSONArray();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 54));
            if (am == null) return array;

            // The argument caps the result at five tasks.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(5);
            if (tasks == null) return array;

            for (ActivityManager.RunningTaskInfo task : tasks) {
                // Tasks without a base activity are skipped, since its package name is read below.
                if (task != null && task.baseActivity != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put(Base64Decryptor.decodeString(new byte[]{54, 89, 48, 61, 10}, 172), task.id);
                        obj.put(Base64Decryptor.decodeString(new byte[]{79, 108, 115, 54, 88, 68, 86, 115, 71, 43, 43, 104, 114, 80, 77, 80, 10}, 61), task.baseActivity.getPackageName());
                        obj.put(StringDecoder.decryptString(new byte[]{66, 39, 86, 56, 66, 21, 119, -88, -31, -30, -66}, 43), task.description);
                        obj.put(Base64Decryptor.decodeString(new byte[]{98, 104, 116, 48, 71, 51, 89, 54, 100, 55, 80, 49, 120, 112, 86, 118, 85, 51, 66, 107, 109, 109, 54, 102, 87, 69, 52, 61, 10}, 16), task.numActivities);
                        obj.put(StringDecoder.decryptString(new byte[]{94, 43, 68, 43, 70, 10, 71, -125, -59, -10, -74, 90, 124, 88, 83, -86, 77, -118, 73, 79, -13, -116, 8, -94, -10, 27, 44, 46}, 150), task.numRunning);
                        obj.put(StringDecoder.decryptString(new byte[]{-28, -117, -7, -75, -34, -108, -17, 50, 123, 99, 40}, 18), task.topActivity.toString());
                        obj.put(StringDecoder.decryptString(new byte[]{-30, -125, -14, -102, -45, -114, -24, 42, 124, 121, 63, -33}, 220), task.baseActivity.toString());
                        array.put(obj);
                    } catch (JSONException ignore) {
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return array;
    }

    /**
     * These static helpers read or assign the private fields directly, bypassing the lifecycle
     * callbacks. The list getters return the live lists, so a caller that changes one changes the
     * tracker's data.
     */
    public static NameResolver getNameResolver() {
        return nameResolver;
    }

    public static List getCreatedNames(ActivityTracker instance) {
        return instance.createdNames;
    }

    public static long getCreatedTime(ActivityTracker instance) {
    	return instance.createdTime;
    }

    public static long setStartedTime(ActivityTracker instance, long startedTime) {
        instance.startedTime = startedTime;
        return startedTime;
    }

    public static long setStoppedTime(ActivityTracker instance, long stoppedTime) {
        instance.stoppedTime = stoppedTime;
        return stoppedTime;
    }

    public static long setResumedTime(ActivityTracker instance, long resumedTime) {
        instance.resumedTime = resumedTime;
        return resumedTime;
    }

    public static long setCreatedTime(ActivityTracker instance, long createdTime) {
        instance.createdTime = createdTime;
        return createdTime;
    }

    public static List getDestroyedTimes(ActivityTracker instance) {
        return instance.destroyedTimes;
    }

    public static long setPausedTime(ActivityTracker instance, long pausedTime) {
        instance.pausedTime = pausedTime;
        return pausedTime;
    }

    public static List getDestroyedNames(ActivityTracker instance) {
        return instance.destroyedNames;
    }

    public static String setResumedActivity(ActivityTracker instance, String resumedActivity) {
        instance.resumedActivity = resumedActivity;
        return resumedActivity;
    }

    public static String setCreatedActivity(ActivityTracker instance, String createdActivity) {
        instance.createdActivity = createdActivity;
        return createdActivity;
    }

    public static String setStartedActivity(ActivityTracker instance, String startedActivity) {
        instance.startedActivity = startedActivity;
        return startedActivity;
    }

    public static String getCreatedActivity(ActivityTracker instance) {
        return instance.createdActivity;
    }

    /**
     * Post-increment: returns the count before the change. For example, 2 is returned and 3 is
     * stored.
     */
    public static int incrementActiveCount(ActivityTracker instance) {
        return instance.activeCount++;
    }

    public static int getActiveCount(ActivityTracker instance) {
        return instance.activeCount;
    }

    public static List getCreatedTimes(ActivityTracker instance) {
        return instance.createdTimes;
    }

    public static String setPausedActivity(ActivityTracker instance, String pausedActivity) {
        instance.pausedActivity = pausedActivity;
        return pausedActivity;
    }

    /**
     * Post-decrement: returns the old count. For example, 1 is returned and 0 is stored, and
     * foreground is not updated here.
     */
    public static int decrementActiveCount(ActivityTracker instance) {
        return instance.activeCount--;
    }

    /**
     * Sets the flag without touching activeCount. The next resume sets it true again, and the next
     * pause recomputes it from the count.
     */
    public static boolean setForeground(ActivityTracker instance, boolean foreground) {
        instance.foreground = foreground;
        return foreground;
    }

    public static String setStoppedActivity(ActivityTracker instance, String stoppedActivity) {
        instance.stoppedActivity = stoppedActivity;
        return stoppedActivity;
    }
}
