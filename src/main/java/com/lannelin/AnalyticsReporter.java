/*
 * Sends analytics events through Umeng MobclickAgent, adds device identifiers and timing fields to
 * each one, and passes error messages to a crash uploader when ServiceLocator holds one. initSdk
 * must run first: it records startTime, which buildEventMap subtracts from the current time, and
 * it configures UMConfigure with an app key and channel read from manifest metadata. trackEvent,
 * trackTimedEvent and reportEvent each build a map with buildEventMap and hand it to sendEvent.
 * sendEvent runs that map through buildEventParams before it calls onEventObject, and it only logs
 * the event while SdkManager has no context.
 */
package com.lannelin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.AdDevice;
import com.velraria.identity.DeviceInfo;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.bitmap.AppLog2;
import app.bitmap.AppUtils;
import app.crash.CrashLogClient;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.registry.service.ServiceLocator;
import app.sdk.core.manager.config.AppConfig;
import app.sdk.core.manager.SdkManager;

public class AnalyticsReporter {

    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 224);

    /**
     * Holds the Wi-Fi SSID that trackEvent captures for one fixed event name, and stays empty
     * until that event is tracked.
     */
    private static String channelId = "";

    /**
     * Guards initSdk so it runs once; startTime is the wall-clock time of that run and the base of
     * every event's duration field.
     */
    private static boolean initialized = false;
    private static long startTime = 0;

    /**
     * The message is always logged, but it is uploaded as a crash record with one fixed extra
     * entry only when ServiceLocator.executorField is set.
     */
    public static void reportError(String message) {
        Log.d(StringDecoder.decryptString(new byte[]{}, 157),
                Base64Decryptor.decodeString(new byte[]{}, 207) + message);
        if (ServiceLocator.executorField != null) {
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put(StringDecoder.decryptString(new byte[]{}, 79), message);
            info.put(Base64Decryptor.decodeString(new byte[]{}, 120), StringDecoder.decryptString(new byte[]{}, 215));
            ServiceLocator.executorField.crashUpload(StringDecoder.decryptString(new byte[]{}, 80), info);
        }
    }

    /**
     * Caller params are merged after the generated fields, so a caller key equal to a generated
     * key replaces that value; null params sends the generated map alone.
     */
    public static void reportEvent(String message, Map<String, Object> params) {
        HashMap<String, Object> data = buildEventMap(message, 0);
        if (params != null) {
            data.putAll(params);
        }
        sendEvent(message, data);
    }

    /**
     * Device ids are always added, while root state and stored key are added only when non-empty;
     * extra entries are copied last and override keys of the same name, and null extra yields only
     * device fields.
     */
    public static HashMap<String, Object> buildParams(Map<String, String> extra) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(Base64Decryptor.decodeString(new byte[]{}, 224), DeviceInfo.getSystemDeviceId());
        if (!TextUtils.isEmpty(DeviceInfo.getRootState())) {
            result.put(StringDecoder.decryptString(new byte[]{}, 105), DeviceInfo.getRootState());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredKey())) {
            result.put(Base64Decryptor.decodeString(new byte[]{}, 248), DeviceInfo.getStoredKey());
        }
        result.put(StringDecoder.decryptString(new byte[]{}, 3), DeviceInfo.getDeviceUniqueId());
        if (extra != null) {
            for (String key : extra.keySet()) {
                result.put(key, extra.get(key));
            }
        }
        return result;
    }

    /**
     * With no context nothing reaches Umeng and the event is only logged; null params uses onEvent
     * without attributes, otherwise the params are enriched again by buildEventParams.
     */
    public static void sendEvent(String eventName, Map<String, Object> params) {
        String tag = Base64Decryptor.decodeString(new byte[]{}, 71);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendString(new byte[]{}, 28, builder, eventName);
        Log.i(tag, builder.append(StringDecoder.decryptString(new byte[]{}, 98)).append(params).toString());
        Context context = SdkManager.getSharedInstance().getContext();
        if (context != null) {
            if (params != null) {
                MobclickAgent.onEventObject(context, eventName, buildEventParams(params));
            } else {
                MobclickAgent.onEvent(context, eventName);
            }
        }
    }

    /**
     * Each character is tested on its own as a one-character string against the pattern, which is
     * compiled again on every call; any Throwable, including the one from a null input, returns
     * the input unchanged.
     */
    public static String filterValidChars(String input) {
        try {
            Pattern pattern = Pattern.compile(Base64Decryptor.decodeString(new byte[]{113, 56, 114, 108, 107, 116, 118, 73, 103, 66, 115, 87, 81, 121, 55, 114, 106, 112, 106, 85, 72, 55, 82, 120, 43, 81, 61, 61, 10}, 254));
            StringBuilder result = new StringBuilder();
            // Keep only the characters that match the pattern one by one
            for (char c : input.toCharArray()) {
                String val = String.valueOf(c);
                boolean match = pattern.matcher(val).matches();
                if (match) {
                    result.append(c);
                }
            }
            return result.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d(StringDecoder.decryptString(new byte[]{}, 84),
                    Base64Decryptor.decodeString(new byte[]{}, 129) + e);
            return input;
        }
    }

    /**
     * The flag is set before any SDK call, so a later step that throws is not retried by another
     * call. installChannel is passed as the Umeng channel argument and the metadata value as the
     * last argument, after device type 1.
     */
    public static void initSdk(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        startTime = System.currentTimeMillis();
        UMGameAgent.init(context);
        String appKey = AppUtils.getMetaDataString(context, Base64Decryptor.decodeString(new byte[]{}, 148));
        String channel = AppUtils.getMetaDataString(context, StringDecoder.decryptString(new byte[]{}, 223));
        String installChannel = DeviceInfo.getChannelName();
        UMConfigure.enableImeiCollection(false);
        String tag = StringDecoder.decryptString(new byte[]{}, 74);
        String m1 = StringDecoder.decryptString(new byte[]{}, 227);
        m1 += installChannel;
        AppLog2.logDebug2(tag, m1);
        UMConfigure.init(context, appKey, installChannel, 1, channel);
        // Umeng debug logging is turned on only when the stored int equals 1.
        boolean isDebug = DeviceInfo.getStoredInt() == 1;
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 54),
                StringDecoder.decryptString(new byte[]{}, 224) + isDebug);
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        initCrashReporter();
    }

    /**
     * sendEvent runs every params map through here, so maps made by buildEventMap carry device
     * fields from both builders, and entries copied from extra win on a key clash.
     */
    public static HashMap<String, Object> buildEventParams(Map<String, Object> extra) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(StringDecoder.decryptString(new byte[]{}, 15), DeviceInfo.getSystemDeviceId());
        if (!TextUtils.isEmpty(DeviceInfo.getRootState())) {
            result.put(Base64Decryptor.decodeString(new byte[]{}, 32), DeviceInfo.getRootState());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredKey())) {
            result.put(StringDecoder.decryptString(new byte[]{}, 250), DeviceInfo.getStoredKey());
        }
        result.put(Base64Decryptor.decodeString(new byte[]{}, 227), DeviceInfo.getDeviceUniqueId());
        if (extra != null) {
            for (String key : extra.keySet()) {
                result.put(key, extra.get(key));
            }
        }
        return result;
    }

    public static void trackEvent(String eventName) {
        // Only for this one event name is the SSID captured into channelId before sending; the
        // seconds argument of 0 selects the launch-time fallback.
        if (StringDecoder.decryptString(new byte[]{}, 231).equals(eventName)) {
            channelId = AdDevice.getWifiSsid();
        }
        sendEvent(eventName, buildEventMap(eventName, 0));
    }

    /**
     * A nonzero seconds value is used as given, and 0 falls back to the time since launch.
     */
    public static void trackTimedEvent(String eventName, int seconds) {
        sendEvent(eventName, buildEventMap(eventName, seconds));
    }

    private static HashMap<String, Object> buildEventMap(String eventName, int seconds) {
        HashMap<String, Object> result = buildParams(null);
        // Milliseconds since initSdk, clamped to 0 if the clock moved backwards.
        int duration = (int) (System.currentTimeMillis() - startTime);
        if (duration < 0) {
            duration = 0;
        }
        result.put(Base64Decryptor.decodeString(new byte[]{}, 17), duration);
        // Example: with a launch 12,500 ms ago, (now - launch) / 1000 gives 12, which is stored
        // both as a number and as the string "12".
        if (seconds == 0) {
            seconds = (int) (System.currentTimeMillis() - AppConfig.getLaunchTime());
            seconds /= 1000;
        }
        // Values above 40 seconds are reported as 40
        if (seconds > 40) {
            result.put(Base64Decryptor.decodeString(new byte[]{}, 146), 40);
            result.put(StringDecoder.decryptString(new byte[]{}, 172), "40");
            // The capped branch also adds a third entry with a fixed value, and it uses its own
            // keys rather than those of the other branch.
            result.put(Base64Decryptor.decodeString(new byte[]{}, 196), Base64Decryptor.decodeString(new byte[]{}, 180));
        } else {
            result.put(Base64Decryptor.decodeString(new byte[]{}, 157), seconds);
            result.put(Base64Decryptor.decodeString(new byte[]{}, 128), "" + seconds);
        }
        return result;
    }

    /**
     * A failure anywhere here, including a class that cannot be loaded, is caught and logged, so
     * initSdk still completes.
     */
    private static void initCrashReporter() {
        try {
            ICrashClient client = new CrashLogClient();
            // Registers the crash client through a reflectively loaded class
            Class<?> clazz = Class.forName(StringDecoder.decryptString(new byte[]{}, 109));
            Method method = clazz.getMethod(Base64Decryptor.decodeString(new byte[]{}, 56), ICrashClient.class);
            method.invoke(null, client);
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 232), StringDecoder.decryptString(new byte[]{}, 43));
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 182), Base64Decryptor.decodeString(new byte[]{}, 6) + e);
        }
    }
}
