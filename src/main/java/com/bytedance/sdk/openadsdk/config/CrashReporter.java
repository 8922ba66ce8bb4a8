/*
 * Hooks crash handling and device reporting into SdkInitializer. init calls setup, which registers
 * a crash filter, then starts SdkInitializer with header and parameter maps built from app,
 * session, device and screen values, then posts a check that runs 5000 ms later. Both filter
 * callbacks go through dispatchCrash to handleCrash, which claims a crash only when its stack text
 * contains one of several markers, and which tags CrashContext's custom data before adding it as
 * params. The delayed check sends an event only when reporting is enabled and canDispatch allows
 * it. canDispatch keeps a rate-limit history of timestamps through getStoredRecord and saveRecord.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.CrashFilter;
import com.bytedance.core.config.InitConfig2;
import com.bytedance.core.config.SdkInitializer;
import com.bytedance.deviceinfo.EventTask;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.CrashContext;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.CrashHandler;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

import app.crypto.Base64Decryptor;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class CrashReporter {

    /**
     * Registers the filter, then calls SdkInitializer.init, then posts the delayed dispatch check
     * on the shared handler.
     */
    private static void setup(final Context context) {
        SdkInitializer.register(new CrashFilter() {
            @Override
            public boolean filterCrash(final Throwable t, Thread thread) {
                try {
                    ThreadPoolConfig.INSTANCE.setEnabled(com.bytedance.sdk.openadsdk.core.pool.ConfigApplier.enabled);
                    if (CrashReporter.dispatchCrash(t, null)) {
                        // CrashHandler receives the exception later on the executor, so
                        // filterCrash has already returned true by the time it runs.
                        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{
                        }, 170)) {
                            @Override
                            public void run() {
                                CrashHandler.getInstance().uncaughtException(thread, t);
                            }
                        });
                        return true;
                    }
                } catch (Throwable ignored) {
                }
                return false;
            }

            @Override
            public boolean filterMainThread() {
                try {
                    if (CrashReporter.dispatchCrash(null, Looper.getMainLooper().getThread())) {
                        return true;
                    }
                } catch (Throwable ignored) {
                }
                return false;
            }
        });
        final Random r = new SecureRandom();
        // nextInt(10) returns 0 to 9, so this is true on roughly one start in ten; it only matters
        // as part of the last init argument.
        final boolean isDebug = r.nextInt(10) == 0;

        SdkInitializer.init(context.getApplicationContext(), new InitConfig2() {
            @Override
            public String getExtraString() {
                return null;
            }

            @Override
            public List<String> getExtraList() {
                return null;
            }

            @Override
            public String getDeviceId() {
                return com.bytedance.sdk.openadsdk.core.AdManagerProvider.getInstance().getDeviceId();
            }

            @Override
            public String getSessionId() {
                String sessionId = AdSessionInfo.getSessionId();
                // An empty or null session id is replaced by a fixed decoded value, so this getter
                // never returns an empty id from AdSessionInfo.
                if (TextUtils.isEmpty(sessionId)) {
                    return Base64Decryptor.decodeString(new byte[]{
                    }, 123);
                }
                return sessionId;
            }

            @Override
            public Map<String, Object> getCommonHeader() {
                Map<String, Object> map = new HashMap<>();
                String aid = AdSdkManager.getInstance().getAppId();
                // Falls back to AdManagerProvider's app id, converted with String.valueOf, when
                // AdSdkManager has none.
                if (TextUtils.isEmpty(aid)) {
                    aid = String.valueOf(com.bytedance.sdk.openadsdk.core.AdManagerProvider.getInstance().getAppId());
                }
                map.put(StringDecoder.decryptString(new byte[]{
                }, 208), aid);
                map.put(StringDecoder.decryptString(new byte[]{
                }, 238), StringDecoder.decryptString(new byte[]{
                }, 182));
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 40), Base64Decryptor.decodeString(new byte[]{
                }, 243));
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 141), SdkConfig.getVersionName());
                map.put(StringDecoder.decryptString(new byte[]{
                }, 102), SdkConfig.VERSION_CODE);
                return map;
            }

            @Override
            public Map<String, Integer> getIntegerParams() {
                return null;
            }

            @Override
            public Map<String, Object> getCommonParams() {
                Map<String, Object> map = new HashMap<>();
                String uniqueUserId = com.bytedance.sdk.openadsdk.core.AdManagerProvider.getInstance().getUniqueUserId();
                // Uses the session id when no unique user id exists; the entry is added only if
                // one of the two is non-empty.
                if (TextUtils.isEmpty(uniqueUserId)) {
                    uniqueUserId = AdSessionInfo.getSessionId();
                }
                if (!TextUtils.isEmpty(uniqueUserId)) {
                    map.put(Base64Decryptor.decodeString(new byte[]{
                    }, 89), uniqueUserId);
                }
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 173), NetworkUtils.getNetworkType2(context));
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 215), com.bytedance.sdk.openadsdk.core.AdManagerProvider.getInstance().getAppId());
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 18), com.bytedance.sdk.openadsdk.core.AdManagerProvider.getInstance().getAppVersion());

                String extraUserId = AdUtils.getExtraIdentifier();
                if (!TextUtils.isEmpty(extraUserId)) {
                    map.put(StringDecoder.decryptString(new byte[]{
                    }, 63), extraUserId);
                }
                String userId = com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    map.put(StringDecoder.decryptString(new byte[]{
                    }, 127), userId);
                    try {
                        // A user id that is not an int, such as "abc" or one beyond the int range,
                        // throws here, and 0 is stored under a key instead.
                        int user_id = Integer.valueOf(userId);
                        map.put(StringDecoder.decryptString(new byte[]{
                        }, 230), user_id);
                    } catch (Exception e) {
                        map.put(Base64Decryptor.decodeString(new byte[]{
                        }, 147), 0);
                        e.getMessage();
                    }
                }
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 101), StringDecoder.decryptString(new byte[]{
                }, 90));
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 238), SdkConfig.VERSION_CODE);
                map.put(StringDecoder.decryptString(new byte[]{
                }, 180), Base64Decryptor.decodeString(new byte[]{
                }, 242));
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 188), Base64Decryptor.decodeString(new byte[]{
                }, 228));
                String sdkSn = AdSessionInfo.getSdkSn();
                // The same session value goes under two keys; HashMap accepts it even if it is
                // null.
                map.put(StringDecoder.decryptString(new byte[]{
                }, 142), sdkSn);
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 154), sdkSn);
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 193), DeviceInfo3.getCachedVersion());
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 188), Build.CPU_ABI);
                map.put(StringDecoder.decryptString(new byte[]{
                }, 176), Build.BRAND);
                map.put(StringDecoder.decryptString(new byte[]{
                }, 138), SdkConfig.getVersionName());
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 34), Locale.getDefault().getLanguage());
                map.put(StringDecoder.decryptString(new byte[]{
                }, 20), String.valueOf(Build.VERSION.SDK_INT));
                try {
                    String systemVersion = Build.VERSION.RELEASE;
                    if (systemVersion != null && systemVersion.length() > 10) {
                        systemVersion = systemVersion.substring(0, 10);
                    }
                    map.put(Base64Decryptor.decodeString(new byte[]{
                    }, 53), systemVersion);
                } catch (Exception ignored) {
                }
                map.put(StringDecoder.decryptString(new byte[]{
                }, 62), AdSessionInfo.getChannel());
                map.put(Base64Decryptor.decodeString(new byte[]{
                }, 175), String.valueOf(ScreenUtils2.getDensityDpi(context)));
                // Width and height are joined with a decoded separator into one string value.
                map.put(StringDecoder.decryptString(new byte[]{
                }, 43), ScreenUtils2.getScreenWidth(context) + StringDecoder.decryptString(new byte[]{
                }, 31) + ScreenUtils2.getScreenHeight(context));
                return map;
            }
        }, (SdkContext.getInstance().getCrashFlags() & 2) == 0, isDebug && (SdkContext.getInstance().getCrashFlags() & 1) == 0);
        // Runs 5000 ms after setup, and does nothing if the SDK state reports stopped by then.
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (com.bytedance.sdk.openadsdk.core.state.SdkState.isStopped()) {
                    return;
                }
                boolean state = SdkContext.getInstance().isReportEnabled();

                // canDispatch is evaluated even when reporting is disabled, and it saves a
                // timestamp on most paths, so this call changes the stored history on its own.
                boolean dispatch = canDispatch();

                if (state && dispatch) {
                    SdkInitializer.dispatchEvent(new EventTask() {
                    });
                }
            }
        }, 5000);
    }

    /**
     * Returns true when the crash or thread stack is claimed by this reporter; the filter
     * callbacks rely on this value to decide whether to return true.
     */
    public static boolean dispatchCrash(Throwable exception, Thread thread) {
        return handleCrash(exception, thread);
    }

    public static void init(Context application) {
        setup(application);
    }

    // Limits dispatches to a configured count within a time window, using the stored list of recent dispatch times.
    public static boolean canDispatch() {
        // The rate is two numbers split by a decoded separator: the window in minutes, then the
        // maximum count. A missing or malformed rate means no limit and returns true.
        try {
            boolean shouldDispatch = false;
            String rate = SdkContext.getInstance().getDispatchRate();
            if (TextUtils.isEmpty(rate) || !rate.contains(StringDecoder.decryptString(new byte[]{
            }, 254))) {
                return true;
            }
            String[] numbers = rate.split(Base64Decryptor.decodeString(new byte[]{
            }, 115));
            if (numbers.length != 2) {
                return true;
            }

            String defaultBlockTime = numbers[0];
            String maxCount = numbers[1];

            Long defaultBlockTimeLong = -1L;
            int maxCountInt = -1;

            try {
                // Minutes become milliseconds, e.g. "10" gives 600000. If parsing fails, a value
                // stays at -1 and the check below allows the dispatch.
                defaultBlockTimeLong = Long.valueOf(defaultBlockTime) * 60 * 1000;
                maxCountInt = Integer.valueOf(maxCount);
            } catch (Exception e) {
                Logger2.log(Base64Decryptor.decodeString(new byte[]{
                }, 70), StringDecoder.decryptString(new byte[]{
                }, 199), e.getMessage());
            }

            // Negative values, or a count above 60, are treated as no limit rather than as a
            // block.
            if (defaultBlockTimeLong < 0 || maxCountInt < 0 || maxCountInt > 60) {
                return true;
            }

            // A zero window or zero count blocks every dispatch and leaves the stored history
            // unchanged.
            if (defaultBlockTimeLong == 0 || maxCountInt == 0) {
                return false;
            }

            // Rejects configurations that average under 5 seconds per dispatch, e.g. 1 minute over
            // 20 gives 3000 ms and blocks, while 10 minutes over 60 gives 10000 ms and passes.
            if (defaultBlockTimeLong / maxCountInt < 5 * 1000) {
                return false;
            }

            String currentInfo = getStoredRecord();
            StringBuilder builder = new StringBuilder();
            long currentTime = System.currentTimeMillis();
            // First call with no history records the current time and allows the dispatch.
            if (TextUtils.isEmpty(currentInfo)) {
                builder.append(currentTime);

                saveRecord(builder.toString());
                return true;
            }

            String[] currentTimes = currentInfo.split(StringDecoder.decryptString(new byte[]{
            }, 24));
            int length = currentTimes.length;
            // While the history holds fewer entries than the limit, the current time is appended
            // and the dispatch is allowed. A record made only of separators splits into zero
            // entries and also lands here.
            if (length < maxCountInt || length == 0) {
                for (int i = 0; i < length; i++) {
                    String value = currentTimes[i];
                    builder.append(value);
                    builder.append(StringDecoder.decryptString(new byte[]{
                    }, 99));
                }
                builder.append(currentTime);
                shouldDispatch = true;
                saveRecord(builder.toString());
                return shouldDispatch;
            }

            // The history is full, so the oldest entry decides the outcome: the dispatch is
            // allowed only if more than the window has passed since it. For example, with a 600000
            // ms window and entries t1,t2,t3 at a limit of 3, now = t1 + 700000 allows it.
            long startTime = Long.valueOf(currentTimes[0]);
            long interval = currentTime - startTime;
            shouldDispatch = interval > defaultBlockTimeLong;
            // Keeps the newest maxCount entries, drops the first of them and any empty ones, then
            // appends now below. This holds the list at maxCount entries, and a time is recorded
            // even when the dispatch is denied.
            int startIndex = length - maxCountInt;
            for (int i = startIndex; i < length; i++) {
                String value = currentTimes[i];
                if (i != startIndex && !TextUtils.isEmpty(value)) {
                    builder.append(value);
                    builder.append(StringDecoder.decryptString(new byte[]{
                    }, 139));
                }
            }
            builder.append(currentTime);
            saveRecord(builder.toString());
            return shouldDispatch;
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return true;
    }

    // Handles the crash only when its stack trace matches one of the known markers.
    private static boolean handleCrash(Throwable throwable, Thread thread) {
        // A disabled manager never claims a crash, so both filter callbacks return false.
        AdSdkManager manager = AdSdkManager.getInstance();
        if (manager.isDisabled()) {
            return false;
        }
        // The throwable's trace takes priority over the thread's. With both null,
        // Arrays.toString(null) yields the text "null" to match against.
        StackTraceElement[] stackTrace = null;
        if (throwable != null) {
            stackTrace = throwable.getStackTrace();
        } else if (thread != null) {
            stackTrace = thread.getStackTrace();
        }
        String stackInfo = Arrays.toString(stackTrace);
        // Plain substring checks over the whole trace text; any one of the nine markers is enough
        // to claim the crash.
        boolean p2 =
                stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 41)) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 31)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 13)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 182)) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 145)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 37)) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 77)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 162)) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 149));
        if (p2) {
            // If the custom data map is null, the crash is still claimed, but nothing is tagged or
            // added as params.
            Map<String, String> crashMap = CrashContext.getInstance().getCustomData();
            if (crashMap != null) {
                if (stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 23))) {
                    crashMap.put(StringDecoder.decryptString(new byte[]{
                    }, 158), Base64Decryptor.decodeString(new byte[]{
                    }, 253));
                }

                // The live module is matched by LiveManager's package name, along with two decoded
                // markers.
                if (stackInfo.contains(LiveManager.class.getPackage().getName()) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 142)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 114))) {
                    crashMap.put(Base64Decryptor.decodeString(new byte[]{
                    }, 209), Base64Decryptor.decodeString(new byte[]{
                    }, 89));
                }

                // Exactly one of these two tags is written on every claimed crash: the first when
                // any of the four markers match, the second otherwise.
                if (stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 18)) || stackInfo.contains(StringDecoder.decryptString(new byte[]{
                }, 253)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 218)) || stackInfo.contains(Base64Decryptor.decodeString(new byte[]{
                }, 113))) {
                    crashMap.put(Base64Decryptor.decodeString(new byte[]{
                    }, 107), Base64Decryptor.decodeString(new byte[]{
                    }, 57));
                } else {
                    crashMap.put(Base64Decryptor.decodeString(new byte[]{
                    }, 138), StringDecoder.decryptString(new byte[]{
                    }, 17));
                }

                // Fetches the custom data map from CrashContext a second time and hands it, tags
                // included, to SdkInitializer as params.
                SdkInitializer.addParams(CrashContext.getInstance().getCustomData());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string when nothing is stored, which canDispatch treats as having no
     * history.
     */
    public static String getStoredRecord() {
        return AdConfigStore.getInstance().getStringValue(StringDecoder.decryptString(new byte[]{
        }, 44), "");
    }

    /**
     * Replaces the whole stored history with the given text; canDispatch always writes the full
     * list, never a single entry.
     */
    public static void saveRecord(String record) {
        AdConfigStore.getInstance().putString(StringDecoder.decryptString(new byte[]{
        }, 235), record);
    }
}
