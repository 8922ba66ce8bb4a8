/*
 * Builds descriptions of packages installed on the device and turns them into JSON.
 * getInstalledApps gathers packages from one of two sources. The first is a fixed override list,
 * used when PackageListOverride is enabled. The second is used when a ServiceConfig is registered
 * and InstalledAppsPermission is granted, and combines an activity query with the FilterKeys and
 * ServiceConfig package lists. Each PackageInfo found goes through toAppPackageInfo and is keyed
 * by package name in a map, which toJsonArray and toJsonObject flatten. buildPackageArrays splits
 * a caller's list into found and not found, and loadInstalledAppsAsync runs the full scan inside a
 * background task.
 */
package com.kwad.components.ad.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.functions.Consumer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ServiceConfig;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.AppLabelPolicy;
import com.kwad.sdk.utils.PackageListOverride;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.InstalledAppsPermission;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import runtime.support.text.codec.holder.Base64DecryptorHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageUtils {
    /**
     * Copies the package name, version and install and update times. isSystemApp stays at its
     * default when applicationInfo is null, and a system app that was later updated also counts as
     * a system app.
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemApp(packageInfo.applicationInfo) || isUpdatedSystemApp(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        // The label is loaded only when a PackageManager was passed, applicationInfo exists and
        // AppLabelPolicy allows it. If loadLabel throws, the stack trace is logged and appName
        // keeps its default.
        if (packageManager != null && packageInfo.applicationInfo != null && AppLabelPolicy.canLoadAppName(com.kwad.sdk.service.ServiceProvider.getContext(), packageInfo.packageName)) {
            try {
                appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable th) {
                com.kwad.sdk.core.log.Logger2.printStackTraceOnly(th);
            }
        }
        return appPackageInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> loadAppPackages(Context context, List<String> list) {
        HashMap hashMap = new HashMap();
        if (context != null && list != null) {
            for (String packageName : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    }
                } catch (Exception unused) {
                }
            }
        }
        return hashMap;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getInstalledApps(Context context) {
        HashMap hashMap = new HashMap();
        if (context == null) {
            return hashMap;
        }
        PackageManager packageManager = context.getPackageManager();
        // With the override on, only its names are looked up, each tagged reportMethod 3. The
        // method returns here, so the permission check and the other sources are skipped.
        if (PackageListOverride.isEnabled()) {
            try {
                List<String> packageNames = PackageListOverride.getPackageNames();
                if (packageNames != null && !packageNames.isEmpty()) {
                    // Iterates over a copy, so the loop never walks the override's own list while
                    // lookups run.
                    for (String packageName : new ArrayList<>(packageNames)) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 3;
                                hashMap.put(appPackageInfo.packageName, appPackageInfo);
                            }
                        } catch (Throwable unused) {
                        }
                    }
                }
            } catch (Exception unused2) {
            }
            return hashMap;
        }
        ServiceConfig serviceConfig = (ServiceConfig) ServiceProvider.get(ServiceConfig.class);
        if (serviceConfig != null && InstalledAppsPermission.isGranted()) {
            try {
                List<String> packageNames = FilterKeys.getPackageNames(context);
                Intent intent = new Intent(Base64DecryptorHolder.decodeString(new byte[]{}, 109), null);
                intent.addCategory(Base64DecryptorHolder.decodeString(new byte[]{}, 170));
                // Each activity the query matches contributes its package, tagged reportMethod 1.
                // That name is then removed from the FilterKeys list, which is modified in place,
                // so the later FilterKeys pass only looks up packages the query did not already
                // find.
                Iterator<ResolveInfo> it = context.getPackageManager().queryIntentActivities(intent, 32).iterator();
                while (it.hasNext()) {
                    ResolveInfo next = it.next();
                    if (next != null && next.activityInfo != null && !TextUtils.isEmpty(next.activityInfo.packageName)) {
                        String packageName = next.activityInfo.packageName;
                        if (packageNames != null && !packageNames.isEmpty()) {
                            packageNames.remove(packageName);
                        }
                        PackageInfo packageInfo2 = PackageUtils.getPackageInfo(context, packageName, 0);
                        if (packageInfo2 != null) {
                            AppPackageInfo appPackageInfo2 = toAppPackageInfo(packageInfo2, packageManager);
                            appPackageInfo2.reportMethod = 1;
                            hashMap.put(appPackageInfo2.packageName, appPackageInfo2);
                        }
                    }
                }
                // Names still left in the FilterKeys list are looked up one by one and tagged
                // reportMethod 2. A failure for one name is swallowed and does not stop the
                // others.
                if (packageNames != null && !packageNames.isEmpty()) {
                    for (String packageName : packageNames) {
                        try {
                            PackageInfo packageInfo3 = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo3 != null) {
                                AppPackageInfo appPackageInfo3 = toAppPackageInfo(packageInfo3, packageManager);
                                appPackageInfo3.reportMethod = 2;
                                hashMap.put(appPackageInfo3.packageName, appPackageInfo3);
                            }
                        } catch (Throwable unused3) {
                        }
                    }
                }
            } catch (Exception unused4) {
            }
            // Runs after both passes and outside the try, so it still runs if the query threw. Its
            // entries replace earlier ones with the same name: a package found by the query with
            // reportMethod 1 and also listed in ServiceConfig ends up as the entry loadAppPackages
            // built, which sets no reportMethod.
            hashMap.putAll(loadAppPackages(context, serviceConfig.getPackageNames()));
        }
        return hashMap;
    }

    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // Tests ApplicationInfo.FLAG_SYSTEM, whose value is 1.
        return (applicationInfo.flags & 1) != 0;
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        // Tests ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, whose value is 128.
        return (applicationInfo.flags & 128) != 0;
    }

    /**
     * Runs getInstalledApps and toJsonArray inside a TaskExecutor task and passes the array to
     * callback from within that task, so callback runs wherever TaskExecutor runs the task.
     */
    public static void loadInstalledAppsAsync(final Context context, final Consumer<JSONArray> callback) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                JSONArray jsonArray = AppPackageUtils.toJsonArray(AppPackageUtils.getInstalledApps(context));
                callback.accept(jsonArray);
            }
        });
    }

    @NonNull
    public static JSONArray[] buildPackageArrays(Context context, List<String> list) {
        JSONArray[] jSONArrayArr = new JSONArray[2];
        ServiceConfig serviceConfig = (ServiceConfig) ServiceProvider.get(ServiceConfig.class);
        if (context != null && list != null && !list.isEmpty() && serviceConfig != null) {
            if (!InstalledAppsPermission.isGranted()) {
                return jSONArrayArr;
            }
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            for (String packageName : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    } else {
                        AppPackageInfo appPackageInfo2 = new AppPackageInfo();
                        appPackageInfo2.packageName = packageName;
                        hashMap2.put(packageName, appPackageInfo2);
                    }
                } catch (Exception unused) {
                    AppPackageInfo appPackageInfo3 = new AppPackageInfo();
                    appPackageInfo3.packageName = packageName;
                    hashMap2.put(packageName, appPackageInfo3);
                }
            }
            jSONArrayArr[0] = toJsonArray(hashMap);
            jSONArrayArr[1] = toJsonArray(hashMap2);
        }
        return jSONArrayArr;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> map) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (String packageName : map.keySet()) {
                AppPackageInfo appPackageInfo = map.get(packageName);
                if (appPackageInfo != null && !TextUtils.isEmpty(appPackageInfo.packageName)) {
                    JsonUtils.append(jSONArray, toJsonObject(appPackageInfo));
                }
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        }
        return jSONArray;
    }

    /**
     * Writes seven fields under decoded keys, with isSystemApp written as 1 or 0 rather than a
     * boolean.
     */
    public static JSONObject toJsonObject(AppPackageInfo appPackageInfo) {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, Base64DecryptorHolder.decodeString(new byte[]{}, 110), appPackageInfo.packageName);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 86), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 216), appPackageInfo.versionName);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 98), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(jSONObject, Base64DecryptorHolder.decodeString(new byte[]{}, 253), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 22), appPackageInfo.reportMethod);
        JsonUtils.putValue(jSONObject, Base64DecryptorHolder.decodeString(new byte[]{}, 238), appPackageInfo.appName);
        return jSONObject;
    }
}
