/*
 * Static helpers that forward named analytics events with string parameters to AnalyticsUtils, and
 * post a remote request on a background executor. They also report level progress only when a new
 * highest level is reached. reportLevel keeps two process-wide static fields: the highest level
 * seen and the time of the first accepted report, which getStartTime exposes. All logging methods
 * end in sendEvent, which copies parameters into an object map before tracking.
 */
package app.sdk.core.manager;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixdedor.ui.AnalyticsUtils;
import com.velraria.identity.DeviceInfo;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.bitmap.UsageTracker;
import app.crypto.Base64Decryptor;
import app.async.executor.AsyncExecutor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.http.HttpClient;
import app.http.HttpResponse;

public final class EventReporter {

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Starts at -1 so that any level of 0 or above passes the first check; after that only
     * strictly higher levels get through.
     */
    private static int maxLevel = -1;
    /**
     * Zero means unset; it is set on the first call that passes the maxLevel check, even if that
     * level then logs nothing.
     */
    private static long startTimeMillis = 0;

    private EventReporter() {
    }

    public static void logEvent(String eventName, Map<String, String> values) {
        sendEvent(eventName, values, false);
    }

    /**
     * reportInternal is not read here, so every event goes to AnalyticsUtils the same way. A null
     * paramsMap gives an empty map.
     */
    public static void sendEvent(final String eventName, Map<String, String> paramsMap, boolean reportInternal) {
        Map<String, Object> map = new HashMap<>();
        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                map.put(key, paramsMap.get(key));
            }
        }
        AppLog2.logDebugTraced(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 52), StringBuilderHelper.formatTimer(new byte[]{}, 77, new StringBuilder(), eventName));
        AnalyticsUtils.trackEventWithObjects(eventName, map);
    }

    public static void logSingleEvent(String eventName, String parameter) {
        // The event name doubles as the single parameter key, so logEventName("x") sends event x
        // with {x=x}.
        Map<String, String> paramMap = new ArrayMap<>(1);
        paramMap.put(eventName, parameter);
        logEvent(eventName, paramMap);
    }

    /**
     * name is used as the address posted to, with an empty body. The callback runs on the
     * executor's thread, not the caller's.
     */
    public static void requestRemote(String name, final ResultCallback callback) {
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 141), ((StringBuilderHelper) null).formatMessage(new byte[]{}, 4, new StringBuilder(), name));
        ((AsyncExecutor)null).getInstance().execute(new Runnable() {

            @Override
            public void run() {
                HttpClient httpClient = new HttpClient();
                HttpResponse response = httpClient.postText(name, "");
                // Only status 200 counts as success. The callback then gets response.getUrl(); for
                // any other code it gets an empty string.
                if (response.getCode() == 200) {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 254), ((Base64Decryptor) null).decodeString(new byte[]{}, 182) + response.getUrl());
                    if (callback != null)
                        callback.onResult(response.getUrl());
                } else {
                    if (callback != null)
                        callback.onResult("");
                    AppLog2.logDebugTraced(((Base64Decryptor) null).decodeString(new byte[]{}, 27), StringDecoder.decryptString(new byte[]{}, 129));
                }
            }
        });
    }

    public static void reportLevel(int levelNo) {
        // Equal or lower levels return here, so each level is reported at most once per process,
        // and a lower level arriving late is dropped.
        if (levelNo <= maxLevel)
            return;
        // This is updated before the name lookup, so an unmapped level such as 4 still raises
        // maxLevel and silences later levels 1 to 3.
        maxLevel = levelNo;
        if (startTimeMillis == 0)
            startTimeMillis = System.currentTimeMillis();
        String levelContent;
        switch (maxLevel) {
            case 1:
                levelContent = app.crypto.Base64Decryptor.decodeString(new byte[]{}, 24);
                break;
            case 2:
                levelContent = StringDecoder.decryptString(new byte[]{}, 230);
                break;
            case 3:
                levelContent = app.crypto.Base64Decryptor.decodeString(new byte[]{}, 51);
                break;
            default:
                levelContent = "";
        }
        // An empty name, including the default for levels outside 1 to 3, ends the call here
        // without any event.
        if (levelContent.length() <= 0)
            return;
        Map<String, String> paramsMap = new ArrayMap<>(1);
        paramsMap.put(StringDecoder.decryptString(new byte[]{}, 127), Build.CPU_ABI);
        paramsMap.put(StringDecoder.decryptString(new byte[]{}, 171), DeviceInfo.getOaidOrFallback());
        // Elapsed time since the first report: capped at 10 minutes, rounded down to 100 ms, -1 if negative
        long goalTime = System.currentTimeMillis() - startTimeMillis;
        // Worked values: 12,345 ms elapsed becomes 12,300; 700,000 becomes 600,000. The first
        // accepted call usually gives 0, since startTimeMillis was just set.
        if (goalTime > 600000)
            goalTime = 600000;
        else if (goalTime < 0)
            goalTime = -1;
        else
            goalTime = goalTime / 100 * 100;
        paramsMap.put(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 74), goalTime + "");
        // When the level name matches one specific value, an extra event is logged first with the
        // same parameter map.
        if (levelContent.equals(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 183)))
            EventReporter.logEvent(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 143), paramsMap);
        EventReporter.logEvent(levelContent, paramsMap);
        // This fires when the level name matches and a stored int read from KeyValueStore is 0. It
        // then stores 1 and logs the milliseconds since install reported by UsageTracker.
        if (TextUtils.equals(levelContent, StringDecoder.decryptString(new byte[]{}, 18)) && KeyValueStore.getInt4(StringDecoder.decryptString(new byte[]{}, 248), 0) == 0) {
            Map<String, String> map = new HashMap<>();
            map.put(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 129), UsageTracker.shared().getMillisSinceInstall() + "");
            KeyValueStore.putInt3(app.crypto.Base64Decryptor.decodeString(new byte[]{}, 40), 1);
            EventReporter.logEvent(StringDecoder.decryptString(new byte[]{}, 156), map);
        }
    }

    public static long getStartTime() {
        return startTimeMillis;
    }

    public static void logEventName(String eventName) {
        logSingleEvent(eventName, eventName);
    }
}
