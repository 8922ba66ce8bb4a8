/*
 * Collects app analytics events and decides, per event, whether to drop, divert, cache or queue
 * them for upload. trackEvent is the main path: interceptEvent filters the event, then
 * putCommonParams stamps shared fields. Before init has finished, the event is only saved to
 * ConfigCache; afterwards it goes to EventStats and then either straight to
 * EventReporter.reportEvent or into the pending queue, which triggers an upload check once 30 are
 * pending. onPageStart, onPageResume and onPageStop measure foreground time for IBase activities
 * through pageStartTime and the static activityStopped flag, which also steers uploads.
 */
package app.config.remote2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.ads.callback.SuccessListener;
import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.bitmap.ServerClock;
import app.config.DeviceState;
import app.config.cache.ConfigCache;
import app.config.report.EventReporter;
import app.crypto.Base64Decryptor;
import app.util.text.LogText;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class TrackingManager {

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static TrackingManager instance;
    public Context appContext;
    /**
     * Zero means no page session is running; set by the first start or resume of an IBase activity
     * and cleared by onPageStop after the duration is reported.
     */
    private long pageStartTime = 0;   //开始启动时间戳
    /**
     * Set on every onPageResume whatever the activity type; nothing in this class reads it.
     */
    public long lastResumeTime = 0;   //最近一次启动时间戳
    /**
     * Static flag: true after an IBase activity stops, false after one starts or resumes;
     * trackEvent and onPageStop use it in their upload conditions.
     */
    public static boolean activityStopped;    //程序是否关闭
    /**
     * Becomes true only when every step of init completes without throwing; until then trackEvent
     * caches events instead of sending them.
     */
    private boolean initialized = false;//是否初始化
    /**
     * Called once, near the end of a successful init, so it must be set before init runs.
     */
    private SuccessListener succasse;   //成功加载界面初始化

    private TrackingManager() {
    }

    public static TrackingManager getInstance() {

        if (instance == null) {
            instance = new TrackingManager();
        }
        return instance;
    }

    //清除_前面和后面的空格
    private String trimString(String value) {
        try {
            // Null or empty input is returned unchanged, so trim is never called on null.
            if (!TextUtils.isEmpty(value)) {
                value = value.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    private boolean reportIfEnabled(String eventName, Map<String, Object> params) {

        // When ConfigManager lists the event, it is sent at once through reportEvent, and the true
        // result tells trackEvent not to insert it into the pending queue as well.
        if (ConfigManager.getInstance().isInIgnoreList(eventName)) {
            EventReporter.getInstance().reportEvent(eventName, params);
            return true;
        } else {
            return false;
        }
    }

    public void flushEvents() {
        ConfigCache.getInstance().markTimestamp();
    }

    public void runScheduledTasks() {
        TimerScheduler.getInstance().runPending();
    }

    //成功初始化
    public void setSuccessListener(SuccessListener listener) {
        this.succasse = listener;
    }

    public void recordEvent(String eventName, HashMap<String, String> params) {
        ConfigCache.getInstance().reportEvent(eventName, params);
    }

    public void recordFirstLaunch() {
        // The launch time is written only while the stored value is still the 0 default, so later
        // launches keep the first value.
        long firstLaunchTime = KeyValueStore.getLong4(StringDecoder.decryptString(new byte[]{}, 24), 0L);
        if (firstLaunchTime == 0L) {
            KeyValueStore.putLong3(StringDecoder.decryptString(new byte[]{}, 241), ServerClock.getInstance().currentDate().getTime());
        }
    }

    public void setTag(String tag) {
        ConfigCache.getInstance().storeExtras(tag);
    }

    /**
     * Synchronized so that one event's steps (counter increments, queue insert, pending-count
     * check) don't interleave with another's; onPageStop's block locks the same monitor.
     */
    public synchronized void trackEvent(String eventName, Map<String, Object> params) {

        try {

            // Intercepted events return before stamping, so they use up no counter values.
            if (interceptEvent(eventName, params)) {
                return;
            }
            //去除前面和后面的空格
            String name = trimString(eventName);
            Map data;
            // putCommonParams writes into this map, so a null argument gets a fresh map, while a
            // caller's map is changed in place.
            if (params == null) {
                data = new HashMap();
            } else {
                data = params;
            }

            try {

                // This block only writes a log line for names matching the decoded patterns. A
                // null name passes the first clause and throws in endsWith, and the inner catch
                // absorbs that so tracking goes on.
                if ((!TextUtils.isEmpty(name) && name.startsWith(StringDecoder.decryptString(new byte[]{}, 221))
                        && name.endsWith(StringDecoder.decryptString(new byte[]{}, 113))) || name.endsWith(Base64Decryptor.decodeString(new byte[]{}, 26))
                        || name.endsWith(Base64Decryptor.decodeString(new byte[]{}, 158)) || name.contains(Base64Decryptor.decodeString(new byte[]{}, 53))) {

                    String firstValue = "";
                    // Each value stays empty unless its lookup is non-null, so the log line never
                    // prints null.
                    if (data.get(Base64Decryptor.decodeString(new byte[]{}, 239)) != null) {
                        firstValue = data.get(Base64Decryptor.decodeString(new byte[]{}, 156)).toString();
                    }

                    String secondValue = "";
                    if (data.get(StringDecoder.decryptString(new byte[]{}, 238)) != null) {
                        secondValue = data.get(StringDecoder.decryptString(new byte[]{}, 192)).toString();
                    }

                    String thirdValue = "";
                    if (data.get(StringDecoder.decryptString(new byte[]{}, 183)) != null) {
                        thirdValue = data.get(Base64Decryptor.decodeString(new byte[]{}, 68)).toString();
                    }

                    AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 44), Base64Decryptor.decodeString(new byte[]{}, 29) + name
                            + StringDecoder.decryptString(new byte[]{}, 240) + thirdValue + Base64Decryptor.decodeString(new byte[]{}, 98) + firstValue
                            + StringDecoder.decryptString(new byte[]{}, 105) + secondValue);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Stamping comes before the initialized check, so cached records carry the same shared
            // fields and counter values as sent ones.
            putCommonParams(name, data);

            // Before init, the event is stored by saveRecord and is neither counted in EventStats
            // nor queued.
            if (!this.initialized) {
                ConfigCache.getInstance().saveRecord(name, data);
                return;
            }

            EventStats.getInstance().onEvent(name, data);

            if (!this.reportIfEnabled(name, data)) {
                // The map is converted to a JSON string for the queue.
                EventReporter.getInstance().insertEvent(name, new JSONObject(data).toString());
            }

            // For example, 29 queued events plus this one make 30 and start the check. An upload
            // happens when the network type is non-empty and lacks the decoded marker, or when the
            // app has stopped. With an empty network type and a running activity, the events stay
            // queued.
            if (EventReporter.getInstance().getPendingCount() >= 30) {
                String networkType = DeviceInfo.getNetworkType();

                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 111), StringDecoder.decryptString(new byte[]{}, 117) + networkType
                        + StringDecoder.decryptString(new byte[]{}, 38) + activityStopped);

                if ((!TextUtils.isEmpty(networkType) && !networkType.contains(StringDecoder.decryptString(new byte[]{}, 96))) || activityStopped) {
                    EventReporter.getInstance().uploadEvents();
                }
            }
        } catch (Throwable e) {
            // The outer catch keeps any failure from reaching the caller; the event is simply
            // lost.
            e.printStackTrace();
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 8), StringDecoder.decryptString(new byte[]{}, 217) + e);
        }
    }

    public void sendProfile(Map<String, Object> profile) {
        ConfigCache.getInstance().replaceProfile(profile);
    }

    //开始界面加载
    public void onPageStart(Activity activity) {

        AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 29)
                + activity.getLocalClassName());

        // Only activities implementing IBase take part in session timing.
        if (activity instanceof IBase) {

            // A second start without a stop in between keeps the earlier start time instead of
            // restarting the session.
            if (this.pageStartTime == 0L) {
                this.pageStartTime = ServerClock.getInstance().currentDate().getTime();
            }

            PausableTimer.getInstance().resume();
            activityStopped = false;
        }
    }

    public void trackStatus(int code, String first, String second) {
        // Sent through trackEvent, so the built map gets interception, stamping and the init gate.
        HashMap eventMap = EventStats.getInstance().buildEventMap(code, first, second);
        this.trackEvent(StringDecoder.decryptString(new byte[]{}, 159), eventMap);
    }

    public void trackDirect(String eventName, HashMap<String, Object> params) {
        // Skips interception, stamping and the init gate that trackEvent applies.
        EventReporter.getInstance().reportEvent(eventName, params);
    }

    //监听程序关闭
    public void onPageStop(Activity activity) {

        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 77)
                + activity.getLocalClassName());

        if (activity instanceof IBase) {

            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 114), StringDecoder.decryptString(new byte[]{}, 27)
                    + this.pageStartTime);

            // Uses the same monitor as trackEvent, so the flag and session reset can't change
            // while an event is being processed.
            synchronized (this) {
                activityStopped = true;
                if (this.pageStartTime > 0L) {
                    //界面运行时间
                    int duration = (int) (ServerClock.getInstance().currentDate().getTime() - this.pageStartTime);
                    // Cleared before reporting so the next start opens a new session.
                    this.pageStartTime = 0L;
                    if (duration > 0) {
                        EventStats.getInstance().sendReport(duration);
                    }
                }
            }
            PausableTimer.getInstance().pause();

            String networkType = DeviceInfo.getNetworkType();
            String tag = StringDecoder.decryptString(new byte[]{}, 16);
            StringBuilder builder = new StringBuilder();
            LogText.appendLabeled(new byte[]{}, 44, builder, networkType);
            AppLog2.logDebug(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 151)).append(activityStopped).toString());

            // activityStopped was just set true above, so in practice only the network test
            // decides whether this upload runs.
            if ((!TextUtils.isEmpty(networkType) && !networkType.contains(Base64Decryptor.decodeString(new byte[]{}, 119))) || !activityStopped) {
                EventReporter.getInstance().uploadEvents();
            }
        }
    }

    public void trackValue(String eventName, String value) {
        HashMap params = new HashMap();
        // Wraps the single value under one fixed key before the normal trackEvent path.
        params.put(Base64Decryptor.decodeString(new byte[]{}, 155), value);
        this.trackEvent(eventName, params);
    }

    public String getDayStatus() {
        long now = ServerClock.getInstance().currentDate().getTime();
        long storedTime = KeyValueStore.getLong4(Base64Decryptor.decodeString(new byte[]{}, 17), 0L);
        // Picks one of two decoded strings based on whether at least 24 hours (86,400,000 ms) have
        // passed since the stored time. For example, stored 1,000 and now 86,401,000 give exactly
        // 86,400,000, which takes the first branch; a missing stored time reads as 0, which also
        // does.
        return now - storedTime >= 86400000L ? StringDecoder.decryptString(new byte[]{}, 78) : Base64Decryptor.decodeString(new byte[]{}, 133);
    }

    public void putCommonParams(String eventName, Map<String, Object> params) {
        // Each call draws a new UUID and raises two counters by 1, so every stamped event gets its
        // own id and sequence values.
        params.put(Base64Decryptor.decodeString(new byte[]{}, 38), eventName);
        params.put(Base64Decryptor.decodeString(new byte[]{}, 112), ServerClock.getInstance().currentDate().getTime());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 113), UUID.randomUUID().toString());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 98), ConfigCache.getInstance().incrementCounter(StringDecoder.decryptString(new byte[]{}, 224), 1));
        params.put(Base64Decryptor.decodeString(new byte[]{}, 116), ConfigCache.getInstance().incrementCounter(Base64Decryptor.decodeString(new byte[]{}, 85), 1));
        // Clock sync state is stored as 1 or 0, not as a boolean.
        params.put(Base64Decryptor.decodeString(new byte[]{}, 236), ServerClock.getInstance().synced ? 1 : 0);
        params.put(StringDecoder.decryptString(new byte[]{}, 2), KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 32), ""));
        params.put(Base64Decryptor.decodeString(new byte[]{}, 49), ServerClock.getInstance().getElapsedRealtime());
        params.put(StringDecoder.decryptString(new byte[]{}, 208), DeviceInfo.getDeviceUniqueId());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 146), DeviceInfo.getSystemDeviceId());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 7), DeviceInfo.getVersionName());
        params.put(StringDecoder.decryptString(new byte[]{}, 213), DeviceInfo.getNetworkType());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 223), DeviceInfo.getDeviceIdOrOverride());

        // The profile is merged last, so its keys overwrite any common field with the same name.
        HashMap profile = ConfigCache.getInstance().profile;
        if (profile != null && profile.size() > 0) {
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 68), Base64Decryptor.decodeString(new byte[]{}, 21) + profile);
            params.putAll(profile);
        }
    }

    public void onPageResume(Activity activity) {

        this.lastResumeTime = ServerClock.getInstance().currentDate().getTime();

        if (activity instanceof IBase) {

            // Unlike onPageStart, this does not resume PausableTimer.
            if (this.pageStartTime == 0L) {
                this.pageStartTime = ServerClock.getInstance().currentDate().getTime();
            }

            activityStopped = false;
        }
    }

    public void init(Context context) {
        // Calls after a success do nothing; after a failure initialized stays false, so a later
        // call retries the whole sequence from the start.
        if (!this.initialized) {
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 29), Base64Decryptor.decodeString(new byte[]{}, 32));
            this.appContext = context;

            try {

                flushEvents();

                PausableTimer.getInstance().start();

                ConfigCache.getInstance().saveInt(StringDecoder.decryptString(new byte[]{}, 154), 0);

                ConfigManager.getInstance().sendDeviceInfo();

                ServerClock.getInstance().syncWithHosts();

                EventReporter.getInstance().open(context);

                DeviceState.getInstance().refreshInfo();

                EventStats.getInstance().loadState();

                TimerScheduler.getInstance().start();

                ConfigCache.getInstance().loadExtras();
                ConfigCache.getInstance().loadProfile();

                EventReporter.getInstance().uploadConfigs();

                // The listener runs before initialized is set, so any event it tracks still goes
                // down trackEvent's saveRecord path.
                SuccessListener listener = this.succasse;
                if (listener != null) {
                    listener.onSuccess();
                }

                // Set last, so an exception in any step above leaves the manager uninitialized.
                this.initialized = true;
            } catch (Throwable e) {

                e.printStackTrace();

                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 127), StringDecoder.decryptString(new byte[]{}, 141)
                        + e);
            }
        }
    }

    public void initApplication(Application application) {
        // Loads configuration and cached records only; initialized stays false until init runs.
        ConfigManager.getInstance().init();
        ConfigCache.getInstance().loadRecords();
    }

    public void sendEvent(String eventName, HashMap<String, Object> params) {
        // Goes to the config queue and uploads at once, with no interception or stamping.
        EventReporter.getInstance().insertConfig(eventName, new JSONObject(params).toString());
        EventReporter.getInstance().uploadConfigs();
    }

    public void setUserId(String userId) {
        KeyValueStore.putString3(StringDecoder.decryptString(new byte[]{}, 156), userId);
    }

    /*
     * 返回 true 表示事件被拦截，不再继续上报
     */
    public boolean interceptEvent(String eventName, Map<String, Object> params) {

        // The rules are checked in order. While the stored launch count is zero, every event is
        // dropped before any other rule applies.
        if (ConfigCache.getInstance().getStoredLaunchCount() == 0) {

            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 162), StringDecoder.decryptString(new byte[]{}, 30));

            return true;
        } else {

            String rule = KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 249), "");
            // An event is dropped when the stored rule equals the decoded value and ConfigManager
            // does not allow the event.
            if (Base64Decryptor.decodeString(new byte[]{}, 159).equals(rule) && !ConfigManager.getInstance().isAllowed(eventName)) {

                String tag = Base64Decryptor.decodeString(new byte[]{}, 250);
                StringBuilder builder = LogText.builderOf(eventName);
                LogText.appendLabeled(new byte[]{}, 252, builder, rule);
                AppLog2.logDebug(tag, builder.append(Base64Decryptor.decodeString(new byte[]{},
                        139)).toString());

                return true;
            } else {
                int listType = ConfigManager.getInstance().getListType(eventName);
                // -1 means the event is on no list; any other type sends the event and its params
                // to ConfigManager.recordEvent and blocks normal tracking.
                if (listType != -1) {

                    String tag = Base64Decryptor.decodeString(new byte[]{}, 46);
                    StringBuilder builder = new StringBuilder();
                    LogText.appendPrefixed(new byte[]{}, 182, builder, eventName);
                    AppLog2.logDebug(tag, builder.append(StringDecoder.decryptString(new byte[]{}, 137)).append(params).toString());

                    ConfigManager.getInstance().recordEvent(listType, eventName, params);

                    return true;
                }

                return false;
            }
        }
    }
}
