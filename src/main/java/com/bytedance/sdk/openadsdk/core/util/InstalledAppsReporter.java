/*
 * Keeps a stored record of installed third-party package names and hands back the last cached copy
 * as a JSON array. collectApps lets at most one call through per second, then requires settings to
 * be ready, a stored timestamp more than 12 hours old or absent, and both the app-list and network
 * switches on. When all of these hold, it schedules start on a background task and returns
 * loadCachedApps right away, so the caller gets what was stored before this scan finishes.
 * reportApps stores the full current list, then saves only the packages absent from the previously
 * stored list, together with the current time.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.InstalledAppReporter;
import com.bytedance.sdk.openadsdk.core.config2.SettingsFetcher;
import com.bytedance.sdk.openadsdk.core.upload.SdkInitializer;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.util.Arrays;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstalledAppsReporter {
    /**
     * Starting at -1 makes the first call's difference far above 1000 ms, so the throttle never
     * blocks it.
     */
    private static long lastRunTime = -1;
    /**
     * A null default makes a missing key read back as null, which TextUtils.isEmpty and splitList
     * treat as empty.
     */
    private static final String emptyValue = null;

    // 判断是否更新当前记录的app列表，强制12小时更新一次
    private static boolean shouldRefresh() {
        // A default of -1 means nothing was saved yet, which forces a refresh; otherwise the age
        // must exceed 43,200,000 ms, so a value saved 13 hours ago (46,800,000 ms) refreshes and
        // one saved 11 hours ago does not.
        long lastReported = CacheStore.getInstance().getLong(Base64Decryptor.decodeString(new byte[]{}, 135), -1);
        return lastReported == -1 ? true : (System.currentTimeMillis() - lastReported) > 12 * 60 * 60 * 1000;
    }

    private static void saveListWithTime(String list) {
        KeyValueStore prefs = CacheStore.getInstance();
        prefs.putString(Base64Decryptor.decodeString(new byte[]{}, 206), list);
        prefs.putLong(Base64Decryptor.decodeString(new byte[]{}, 125), System.currentTimeMillis());
    }

    private static void storeAppList(String value) {
        CacheStore.getInstance().putString(Base64Decryptor.decodeString(new byte[]{}, 147), value);
    }

    private static String joinList(List<String> list) {
        // A null or empty list yields null rather than an empty string.
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            builder.append(item);
            //如果不是数组最后一个
            if (i != list.size() - 1) {
                builder.append(StringDecoder.decryptString(new byte[]{}, 146));
            }
        }
        return builder.toString().trim();
    }

    private static List<String> splitList(String list) {
        // A null or empty input gives null instead of a one-element list holding an empty string.
        if (TextUtils.isEmpty(list)) {
            return null;
        } else {
            String[] array = list.split(StringDecoder.decryptString(new byte[]{}, 201));
            // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
            // to or remove from it.
            return Arrays.asList(array);
        }
    }

    public static JSONArray collectApps(final Context context) {
        if (System.currentTimeMillis() - lastRunTime <= 1000) {
            return null;
        }
        // The timestamp is set before the later checks, so a call rejected for config or age still
        // restarts the one-second window.
        lastRunTime = System.currentTimeMillis();

        if (!SettingsFetcher.isConfigReady()) {
            return null;
        }


        if (!shouldRefresh()) {
            return null;
        }

        //仅在配置允许时获取列表
        if (SdkContext.getInstance().isAppListEnabled() && AdSdkManager.getConfig().getNetworkConfig().isEnabled()) {
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 34)) {
                @Override
                public void run() {
                    start(context);
                }
            }, 1);
            // Returns the stored list at once; the scan started above only changes what a later
            // call sees.
            return loadCachedApps();
        }
        return null;
    }

    private static JSONArray loadCachedApps() {
        try {
            String list = CacheStore.getInstance().getString(Base64Decryptor.decodeString(new byte[]{}, 231), emptyValue);
            if (!TextUtils.isEmpty(list)) {
                List<String> results = splitList(list);
                return new JSONArray(results);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }


    public static void start(Context context) {
        reportApps(context);
    }

    private static void reportApps(Context context) {
        try {
            // removeAll below needs a mutable list; if this one cannot be changed, the exception
            // is caught and the timestamped save is skipped.
            List<String> packageNames = InstalledAppReporter.getInstance().listThirdPartyPackages(context);
            if (packageNames == null || packageNames.isEmpty()) {
                return;
            }
            //获取之前存储的appList
            List<String> lastTimeAppList = splitList(CacheStore.getInstance().getString(Base64Decryptor.decodeString(new byte[]{}, 183), emptyValue));
            //即刻更新
            storeAppList(joinList(packageNames));

            if (lastTimeAppList != null && !lastTimeAppList.isEmpty()) {
                //去掉两者重复的包名
                packageNames.removeAll(lastTimeAppList);
            }
            saveListWithTime(joinList(packageNames));
        } catch (Exception ignore) {
        }
    }

    public static boolean reportPackage(String value) {
        if (TextUtils.isEmpty(value)) {
            // An empty name and a name not installed on a supported device both report code 0 and
            // install 0 with no package; the method returns false on every path.
            reportResult(0, 0, null);
            return false;
        }
        if (AdUtils.isSupported(SdkContext.getContext()) && !AdUtils.isPackageInstalled(SdkContext.getContext(), value)) {
            reportResult(0, 0, null);
        }
        return false;
    }

    private static void reportResult(final int code, final int install, final String pkg) {
        // The supplier builds its JSON only when the queue calls get, from the captured code,
        // install and package values; the package field is omitted when empty.
        SdkInitializer.getSettings().enqueueDelayed(new RequestSupplier() {
            @Override
            public EventRequest get() {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringDecoder.decryptString(new byte[]{}, 142), code);
                    data.put(StringDecoder.decryptString(new byte[]{}, 90), install);
                    if (!TextUtils.isEmpty(pkg)) {
                        data.put(Base64Decryptor.decodeString(new byte[]{}, 91), pkg);
                    }
                } catch (Throwable ignore) {
                }
                return AdEventBuilder.create()
                        .setAdType(StringDecoder.decryptString(new byte[]{}, 28))
                        .setDescription(data.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 125), true);
    }


}
