package app.sdk.core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.ixdedor.ui.AnalyticsUtils;
import com.strings.codec.runtime.StringDecoder;

import app.ads.api.ActivityPlugin;
import app.ads.api.AdLifecyclePlugin;
import app.ads.api.AnalyticsCallbacks;
import app.ads.api.FragmentPlugin;
import app.ads.api.InitCallbackPlugin;
import app.ads.api.ModuleLifecycle;
import app.ads.api.ReceiverPlugin;
import app.ads.callback.ExitListener;
import app.bitmap.AppLog2;
import app.bitmap.FileUtils;
import app.bitmap.ProcessUtils;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.registry.service.RegistryHolder;
import app.registry.service.ServiceLocator;
import app.sdk.core.common.registry.api.ClassMapSource;
import app.log.LogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LifecycleDispatcher {

    private static boolean initialized;
    private static boolean started;
    private static boolean attached;

    private static JSONArray excludedActivities;
    private static RequestOptions config;
    // Activity resumed before init; replayed once init completes
    private static Activity pendingActivity;

    private LifecycleDispatcher() {
    }

    public static void onCreate(Application app) {
        if (started) return;
        started = true;

        AppLog2.logDebug(
                Base64Decryptor.decodeString(new byte[0], 201),
                StringDecoder.decryptString(new byte[]{}, 178) + app);

        SdkManager.getSharedInstance().applicationOnCreate(app);


        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onApplicationCreate(app);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onApplicationCreate(app);

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.applicationOnCreate(app);

        // 只在主进程上报 level 1
        if (ProcessUtils.isMainProcess(app)) {
            EventReporter.reportLevel(1);
        }

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onApplicationCreate(app);

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onApplicationCreate(app);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onApplicationCreate(app);

        InitCallbackPlugin initCallbackPlugin = ServiceLocator.initCallbackPlugin;
        if (initCallbackPlugin != null) {
            initCallbackPlugin.onApplicationCreate(app);
        }

        loadExcludedActivities(app);

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) {
                dispatchCreate(a);
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
                dispatchResume(a);
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
                dispatchPause(a);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                dispatchDestroy(a);
            }
        });
    }

    public static void attachBaseContext(Application app, Context ctx) {
        if (attached) return;
        attached = true;

        MultiDex.install(ctx);

        SdkManager.getSharedInstance().applicationAttachBaseContext(app, ctx);

        RegistryHolder.lifecycleTracker.register(app);

        dispatchDetach();

        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onAttachBaseContext(app, ctx);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onAttachBaseContext(app, ctx);

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.applicationAttachBaseContext(app, ctx);

        // 只在主进程上报 level 0
        if (ProcessUtils.isMainProcess(app)) {

            FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
            if (fragmentPlugin != null) fragmentPlugin.onAttachBaseContext(app, ctx);

            EventReporter.reportLevel(0);
        }

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onAttachBaseContext(app, ctx);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onAttachBaseContext(app, ctx);
    }

    public static void init(Context ctx, @NonNull RequestOptions opt) {
        if (initialized) return;
        initialized = true;
        config = opt;

        if (opt != null) {
            LogManager.getInstance().setEnabled(opt.getEnabled());
        }
        SdkManager.getSharedInstance().setLoggingEnabled(opt.getEnabled());

        if (pendingActivity != null) {
            SdkManager.getSharedInstance().setCurrentActivity(pendingActivity);
        }
        SdkManager.getSharedInstance().init();

        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.init(ctx);

        InitCallbackPlugin initCallbackPlugin = ServiceLocator.initCallbackPlugin;
        if (initCallbackPlugin != null) {
            initCallbackPlugin.addExitListener(new ExitListener() {
                @Override
                public void onFinish() {
                    onContextReady(ctx);
                }
            });
            ServiceLocator.initCallbackPlugin.init(ctx);
        } else {
            startSdk(ctx);
        }

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.init(ctx);

        ModuleLifecycle moduleLifecycle = ServiceLocator.moduleLifecycle;
        if (moduleLifecycle != null) moduleLifecycle.init(ctx);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.init(ctx);

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.init(ctx);

        if (pendingActivity != null) {
            dispatchCreate(pendingActivity);
            dispatchResume(pendingActivity);
            pendingActivity = null;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static RequestOptions getConfig() {
        return config;
    }

    public static void onContextReady(Context ctx) {
        startSdk(ctx);
    }

    public static void dispatchCreate(Activity activity) {
        if (!initialized || activity == null) return;
        if (!shouldHandleActivity(activity.getLocalClassName())) return;
        SdkManager.getSharedInstance().activityOnCreate(activity);

        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onCreate(activity);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onCreate(activity);

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.activityOnCreate(activity);

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onCreate(activity);

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onCreate(activity);

        ModuleLifecycle moduleLifecycle = ServiceLocator.moduleLifecycle;
        if (moduleLifecycle != null) moduleLifecycle.onActivityCreated(activity);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onCreate(activity);
    }

    public static void dispatchStart(Activity activity) {
    }

    public static void dispatchResume(Activity activity) {
        if (!initialized) {
            pendingActivity = activity;
            return;
        }
        if (!initialized || activity == null) return;
        if (!shouldHandleActivity(activity.getLocalClassName())) return;

        SdkManager.getSharedInstance().activityOnResume(activity);

        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onResume(activity);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onResume(activity);

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.activityOnResume(activity);

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onResume(activity);

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onResume(activity);

        ModuleLifecycle moduleLifecycle = ServiceLocator.moduleLifecycle;
        if (moduleLifecycle != null) moduleLifecycle.onActivityResumed(activity);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onResume(activity);
    }

    public static void dispatchPause(Activity activity) {
        if (activity == pendingActivity) pendingActivity = null;
        if (!initialized || activity == null) return;
        if (!shouldHandleActivity(activity.getLocalClassName())) return;
        SdkManager.getSharedInstance().activityOnPause(activity);

        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onPause(activity);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onPause(activity);

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.activityOnPause(activity);

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onPause(activity);

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onPause(activity);

        ModuleLifecycle moduleLifecycle = ServiceLocator.moduleLifecycle;
        if (moduleLifecycle != null) moduleLifecycle.onActivityPaused(activity);

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onPause(activity);
    }

    public static void dispatchStop(Activity activity) {
    }

    public static void dispatchDestroy(Activity activity) {
        if (!initialized || activity == null) return;
        if (!shouldHandleActivity(activity.getLocalClassName())) return;
        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onDestroy(activity);

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onDestroy(activity);
    }

    public static void dispatchRestart(Activity activity) {
    }

    public static void dispatchActivityResult(Activity activity, int req, int res, Intent data) {
        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onActivityResult(activity, req, res, data);

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onActivityResult(activity, req, res, data);
    }

    public static void dispatchNewIntent(Activity activity, Intent intent) {
        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onNewIntent(activity, intent);
    }

    private static void dispatchDetach() {
        ClassMapSource adListener = ServiceLocator.clsMapField;
        if (adListener != null) adListener.onDetach();

        ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
        if (receiverPlugin != null) receiverPlugin.onDetach();

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.onDetach();

        FragmentPlugin fragmentPlugin = ServiceLocator.fragmentPlugin;
        if (fragmentPlugin != null) fragmentPlugin.onDetach();

        ActivityPlugin activityPlugin = ServiceLocator.activityPlugin;
        if (activityPlugin != null) activityPlugin.onDetach();

        ModuleLifecycle moduleLifecycle = ServiceLocator.moduleLifecycle;
        if (moduleLifecycle != null) moduleLifecycle.onDetach();

        AdLifecyclePlugin lifecyclePlugin = ServiceLocator.lifecyclePlugin;
        if (lifecyclePlugin != null) lifecyclePlugin.onDetach();
    }

    private static void startSdk(Context ctx) {
        SdkManager.getSharedInstance().setStrictMode(true);
        reportInit(ctx);

        if (config != null && config.getUsePlainText()) {
            ReceiverPlugin receiverPlugin = ServiceLocator.receiverPlugin;
            if (receiverPlugin != null) receiverPlugin.init(ctx);
        }

        AnalyticsCallbacks analyticsCallbacks = ServiceLocator.executorField;
        if (analyticsCallbacks != null) analyticsCallbacks.init(ctx);
    }

    private static void reportInit(Context ctx) {
        AppLog2.logDebug2(
                Base64Decryptor.decodeString(new byte[0], 93),
                Base64Decryptor.decodeString(new byte[0], 60));
        AnalyticsUtils.checkInitialized();
    }

    private static void loadExcludedActivities(Context ctx) {
        String json = FileUtils.readAssetFile(Base64Decryptor.decodeString(new byte[0], 20), ctx);
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has(StringDecoder.decryptString(new byte[0], 128))) {
                excludedActivities = obj.getJSONArray(StringDecoder.decryptString(new byte[0], 55));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean shouldHandleActivity(String activity) {
        AppLog2.logDebug2(
                Base64Decryptor.decodeString(new byte[0], 60),
                StringBuilderHelper.formatTimer(new byte[0], 118, new StringBuilder(), activity));

        if (!TextUtils.isEmpty(activity) && excludedActivities != null) {
            for (int i = 0; i < excludedActivities.length(); i++) {
                try {
                    activity = activity.toLowerCase();
                    String target = excludedActivities.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(target) && (activity.contains(target) || target.contains(activity))) {
                        AppLog2.logDebug2(
                                Base64Decryptor.decodeString(new byte[0], 212),
                                Base64Decryptor.decodeString(new byte[0], 154) + activity);

                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        AppLog2.logDebug2(
                Base64Decryptor.decodeString(new byte[0], 17),
                StringBuilderHelper.formatTimer(new byte[0], 202, new StringBuilder(), activity));

        return true;
    }
}
