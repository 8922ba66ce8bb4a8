/*
 * Connects the ad SDK to a download library. It lazily creates the AdBridge service, configures
 * the library once with permission, event, dialog, network, file-URI, settings, status and switch
 * hooks, and routes library callbacks back into that service. Calling init before using the
 * library is required; getDownloadManager calls init on every use, so entry points that go through
 * it get initialized first. State shared across the static methods includes the service, the
 * application context, the download path, the initialized and resuming flags, and a weak map of
 * event listeners keyed by id. Finished downloads go from the library's completion listener
 * through handleDownloadComplete to the service's reportDownloadInfo.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.compat.ObjectWrapper;
import com.bytedance.sdk.openadsdk.bridge.compat.callback.ResultCallback;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.ImagePreloader;
import com.bytedance.sdk.openadsdk.core.download.bridge2.listener.Listener;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.ss.android.ad.download.model.NativeDownloadModel;
import com.ss.android.download.api.DownloadConfigure;
import com.ss.android.download.api.config.DeepLinkCallback;
import com.ss.android.download.api.config.DownloadStatusHandler;
import com.ss.android.download.api.config.DownloadUIFactory;
import com.ss.android.download.api.config.EncryptHandler;
import com.ss.android.download.api.config.EventLogger;
import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.download.api.config.NetworkHandler;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.config.PermissionChecker;
import com.ss.android.download.api.config.SettingsProvider;
import com.ss.android.download.api.config.SwitchProvider;
import com.ss.android.download.api.entity.AppInfo;
import com.ss.android.download.api.entity.DialogInfo;
import com.ss.android.download.api.entity.DownloadEventModel;
import com.ss.android.download.api.model.DownloadController;
import com.ss.android.download.api.model.DownloadEventConfig;
import com.ss.android.download.api.model.DownloadModel;
import com.ss.android.download.api.model.listener.DownloadCompletedListener;
import com.ss.android.downloadlib.DownloadLibManager;
import com.ss.android.downloadlib.addownload.dialog.InstallDialogManager;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.addownload.model.PackageModel;
import com.ss.android.downloadlib.scheme.UriChecker;
import com.ss.android.downloadlib.utils.DownloadInitHelper;
import com.ss.android.downloadlib.utils.PackageUtils;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.appdownloader.provider.ExtraInfoProvider;
import com.ss.android.socialbase.appdownloader.provider.FileUriProvider;
import com.ss.android.socialbase.downloader.depend.DownloadSettingsProvider;
import com.ss.android.socialbase.downloader.depend.IntentInterceptor;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpServiceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadBridge {
    /**
     * Null until initService first runs; initService creates it on demand. Because it is public,
     * it can also be replaced directly, and every later getService call uses that replacement.
     */
    public static AdBridge service;
    /**
     * Set only from initDownloader's return value, so a failed setup leaves it false and a later
     * init call tries again.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Becomes true once init sees a non-null service result after setup, which stops that check
     * from running again; it is reset to false while no result is available.
     */
    private static final AtomicBoolean resuming = new AtomicBoolean(false);
    private static TTAdInteractionListener interactionListener;
    /**
     * Stays null until the first addListener call, so every reader has to check for null. The keys
     * are weak, so an entry can disappear once its boxed Integer key is no longer referenced
     * anywhere else.
     */
    private static Map<Integer, Listener> listeners;
    /**
     * Holds the application context captured during the first successful pass of init; getContext
     * falls back to SdkContext while this is unset.
     */
    private static Context appContext;
    /**
     * Read only inside init, where it is passed to getDefaultDownloadPath, so changing it after
     * setup does not change the path.
     */
    public static boolean enabled = true;

    /**
     * Volatile so that a path written by init or setDownloadPath on one thread is visible to
     * threads that read it later.
     */
    public static volatile String downloadPath;

    private static final DownloadCompletedListener downloadListener;

    static {
        // The static initializer runs before init can set appContext, so getContext resolves
        // through SdkContext here. Any failure is swallowed and leaves the path null until init or
        // setDownloadPath assigns one.
        try {
            downloadPath = PluginDirs.getStorageDir(getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();
        } catch (Throwable ignored) {
        }
        // Registered with the library in initDownloader, and only when the channel check there
        // passes; it passes the finished file path to handleDownloadComplete.
        downloadListener = new DownloadCompletedListener() {
            @Override
            public void onDownloadCompleted(DownloadInfo task, String filePath) {
                handleDownloadComplete(filePath);
            }
        };
    }

    /**
     * Public entry point to the service; it creates the service on first use through initService.
     */
    public static AdBridge getService() {
        return initService();
    }

    /**
     * Compares the configured channel with a fixed constant. When they match, initDownloader first
     * tries to use a named configure instead of the default one.
     */
    private static boolean isDebugMode() {
        return StringDecoder.decryptString(new byte[]{}, 29).equals(SdkConfig.channel);
    }

    private static Context getContext() {
        return appContext != null ? appContext : SdkContext.getContext();
    }

    /**
     * Returns silently when the path is empty, when no native model is registered for that path,
     * or when the model serializes to null. Otherwise it passes the model's JSON and the path to
     * the service.
     */
    private static void notifyDownloadInfo(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        NativeDownloadModel downloadModel = ModelManager.getInstance().getNativeModel(filePath);
        if (downloadModel == null) {
            return;
        }
        JSONObject json = downloadModel.toJson();
        if (json == null) {
            return;
        }
        if (initService() != null) {
            initService().reportDownloadInfo(json, filePath);
        }
    }

    /**
     * Returns the live map, not a copy, or null if no listener has been added yet.
     */
    public static Map<Integer, Listener> getListeners() {
        return listeners;
    }

    public static void handleDownloadComplete(String filePath) {
        notifyDownloadInfo(filePath);
    }

    /**
     * Lazy creation without locking. If create returns null, the field stays null and the next
     * call tries again.
     */
    private static AdBridge initService() {
        if (service == null) {
            service = AdBridgeImpl.create();
        }
        return service;
    }

    /**
     * Takes the service's settings object and changes it in place. When a particular key reads 0,
     * it writes 0 under a second key. The key defaults to 1 when absent, so a missing key leaves
     * the object unchanged. Any exception, including a null settings object from the service,
     * produces an empty JSONObject instead.
     */
    private static JSONObject getSettingsJson() {
        try {
            AdBridge service = initService();
            if (service != null) {
                JSONObject json = service.getSettings();
                if (json.optInt(StringDecoder.decryptString(new byte[]{}, 202), 1) == 0) {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 162), 0);
                }
                return json;
            }
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }

    public static JSONObject toJson(DownloadEventModel event) {
        return buildEventJson(event);
    }

    public static JSONObject getSettings() {
        return getSettingsJson();
    }

    /**
     * Calls init every time; after the first successful setup this costs only a flag check before
     * the library singleton is returned.
     */
    public static DownloadLibManager getDownloadManager() {
        init(getContext());
        return DownloadLibManager.getInstance(getContext());
    }

    public static void setInteractionListener(TTAdInteractionListener listener) {
        interactionListener = listener;
    }

    public static TTAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /**
     * Returns false for a null context or when the library gives no configure object. In every
     * other case it installs all hooks, commits them with apply, runs DownloadInitHelper, and
     * returns true.
     */
    private static boolean initDownloader(Context context) {
        if (context == null) {
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            // Replaces an empty package name with an empty string so the provider-name
            // concatenation below always has a non-null prefix.
            packageName = "";
        }
        DownloadConfigure downloader;
        // The labeled block lets debug mode try the named configure first; break skips the
        // default. If that attempt throws, control falls through to the default getConfigure.
        select:
        {
            if (isDebugMode()) {
                try {
                    downloader = DownloadLibManager.getInstance(applicationContext).getConfigure(Base64Decryptor.decodeString(new byte[]{}, 234));
                    break select;
                } catch (Throwable ignored) {
                }
            }
            downloader = DownloadLibManager.getInstance(applicationContext).getConfigure();
        }
        if (downloader == null) {
            return false;
        }
        // The version code is turned into a string by concatenating it with an empty string.
        AppInfo config = new AppInfo.Builder()
                .setAppName(StringDecoder.decryptString(new byte[]{}, 24))
                .setAppId(StringDecoder.decryptString(new byte[]{}, 155))
                .setVersionName(SdkConfig.versionName)
                .setVersionCode(SdkConfig.versionCode + "").build();
        // Each setter returns the same configure object, so the whole chain builds up one
        // configuration; the final apply call commits it.
        downloader.setPermissionChecker(new PermissionHandler())
                .setEventLogger(new AdEventListener())
                .setUIFactory(new DialogFactory(applicationContext))
                .setNetworkHandler(new ReportHandler())
                .setFileUriProvider(new FileUriProvider() {
                    @Override
                    public Uri getUri(int i, String key, String name) {
                        // Uses the context passed to initDownloader, not the application context.
                        return AdPluginBridge.getInstance(context).requestUri(key, name);
                    }
                }).setExtraInfoProvider(new ExtraInfoProvider() {
            @Override
            public Map<String, Object> getExtraInfo(Object obj) {
                // Returns null when the running SDK version code is not supported by
                // ObjectWrapper, so no extra info is supplied in that case.
                if (!ObjectWrapper.isVersionSupported(SdkConfig.versionCode)) {
                    return null;
                }
                return AdPluginBridge.getInstance(context).requestMap(obj);
            }
        }).setSettingsProvider(new SettingsProvider() {
            @Override
            public JSONObject getSettings() {
                return DownloadBridge.getSettings();
            }
        }).setStatusHandler(new DownloadInterceptor()).setSwitchProvider(new SwitchProvider() {
            @Override
            public boolean isOn() {
                // Reports the switch as on only when a service exists and that service says it is
                // on.
                return getService() != null && getService().isSwitchOn();
            }
        }).setAppInfo(config)
                .setEncryptHandler(new EncryptHandler() {
                    @Override
                    public byte[] encrypt(byte[] bytes, int i) {
                        return new byte[0];
                    }
                }).setProviderName(app.common.text.format.builder.StringBuilderHelper.newBuilder(packageName).append(StringDecoder.decryptString(new byte[]{}, 198)).toString())
                .setDownloaderBuilder(createDownloader(applicationContext, getSettingsJson())).apply();

        DownloadInitHelper.init();

        // For every channel except one fixed value, this sets the monitor level to 1, registers
        // the completion listener, and installs an interceptor that returns false for every
        // intent.
        if (!SdkConfig.channel.equals(Base64Decryptor.decodeString(new byte[]{}, 146))) {
            DownloadLibManager.getInstance(applicationContext).getMonitor().setLevel(1);
            DownloadLibManager.getInstance(applicationContext).addDownloadCompletedListener(downloadListener);
            AppDownloader.getInstance().setIntentInterceptor(new IntentInterceptor() {
                @Override
                public boolean intercept(Intent intent) {
                    return false;
                }
            });
        }

        return true;
    }

    /**
     * A null context falls back to SdkContext, and if that is also null nothing happens. Setup
     * uses double-checked locking on the class, so only one thread performs it. A non-empty
     * default path from the service replaces downloadPath before the downloader is configured.
     */
    public static void init(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null) {
            return;
        }
        if (!initialized.get()) {
            synchronized (DownloadBridge.class) {
                if (!initialized.get()) {
                    appContext = context.getApplicationContext();
                    if (initService() != null) {
                        String defaultPath = initService().getDefaultDownloadPath(enabled);
                        if (!TextUtils.isEmpty(defaultPath)) {
                            downloadPath = defaultPath;
                        }
                    }
                    initialized.set(initDownloader(appContext));
                }
            }
        }
        // compareAndSet makes sure only one caller gets past this point. If the service has no
        // result yet, the flag is cleared so that a later init call checks again.
        if (initialized.get() && !resuming.get()) {
            if (!resuming.compareAndSet(false, true)) {
                return;
            }
            if ((initService() != null ? initService().getResult() : null) == null) {
                resuming.set(false);
            }
        }
    }

    /**
     * getDownloadManager runs init first, then downloads are refreshed and the current path is
     * pushed to the service if one exists.
     */
    public static void refresh() {
        getDownloadManager().refreshDownloads();
        if (initService() != null) {
            initService().updateDownloadPath(downloadPath);
        }
    }

    /**
     * Null or empty paths are ignored, so the previous path stays in place.
     */
    public static void setDownloadPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            downloadPath = path;
        }
    }

    /**
     * Goes through getDownloadManager, so the library is initialized before the URI is opened; the
     * outcome is also delivered to deepLinkCallback.
     */
    public static boolean handleDeepLinkWithListener(Context context, Uri uri, DownloadModel info, DownloadController handler, DownloadEventConfig innerListener, DeepLinkCallback deepLinkCallback) {
        return getDownloadManager().getAppLinkHandler().openUriWithCallback(context, uri, info, handler, innerListener, deepLinkCallback);
    }

    /**
     * Same as handleDeepLinkWithListener but without a callback; the boolean comes straight from
     * the library's openUri.
     */
    public static boolean handleDeepLink(Context context, Uri uri, DownloadModel info, DownloadController handler, DownloadEventConfig innerListener) {
        return getDownloadManager().getAppLinkHandler().openUri(context, uri, info, handler, innerListener);
    }

    public static boolean isDownloadUri(Uri uri) {
        return UriChecker.isSupported(uri);
    }

    /**
     * Does nothing before the first addListener call, because the map does not exist yet.
     */
    public static void removeListener(int id) {
        if (listeners != null) {
            listeners.remove(id);
        }
    }

    /**
     * Null listeners are ignored, and adding a listener under an existing id replaces the earlier
     * one.
     */
    public static void addListener(int id, Listener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = Collections.synchronizedMap(new WeakHashMap<Integer, Listener>());
            }
            listeners.put(id, listener);
        }
    }

    /**
     * Returns false when the event name or tag is empty, params is null, or no map exists.
     * Otherwise every non-null listener receives the id, the params as a string, the event name,
     * the tag and extra. The result is true if at least one listener returned false. For example,
     * listeners returning true and false give true; listeners that all return true give false.
     */
    public static boolean dispatchEvent(String eventName, String tag, JSONObject params, Object extra) {
        boolean defaultResult = false;
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(tag) || params == null) {
            return defaultResult;
        }
        Map<Integer, Listener> listenerMap = getListeners();
        if (listenerMap == null) {
            return defaultResult;
        }
        Iterator<Map.Entry<Integer, Listener>> iterator = listenerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Listener> entry = iterator.next();
            int id = entry.getKey();
            Listener listener = entry.getValue();
            if (listener != null) {
                boolean consumed = listener.onEvent(id, params.toString(), eventName, tag, extra);
                // Once set to true the flag stays true, and later listeners are still called.
                if (!defaultResult && !consumed) {
                    defaultResult = true;
                }
            }
        }
        return defaultResult;
    }

    /**
     * Copies fifteen fields of the event into a new object. A JSONException is logged and the
     * fields added so far are still returned. A null event throws a NullPointerException, which is
     * not caught here.
     */
    private static JSONObject buildEventJson(DownloadEventModel event) {
        JSONObject map = new JSONObject();
        try {
            map.put(StringDecoder.decryptString(new byte[]{}, 50), event.getCategory());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 182), event.getTag());
            map.put(StringDecoder.decryptString(new byte[]{}, 6), event.getLabel());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 184), event.isAd());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 231), event.getAdId());
            map.put(StringDecoder.decryptString(new byte[]{}, 106), event.getLogExtra());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 105), event.getExtValue());
            map.put(StringDecoder.decryptString(new byte[]{}, 67), event.getExtJson());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 203), event.getParamsJson());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 33), event.getEventSource());
            map.put(Base64Decryptor.decodeString(new byte[]{}, 39), event.getExtraObject());
            map.put(StringDecoder.decryptString(new byte[]{}, 196), event.getClickTrackUrl());
            map.put(StringDecoder.decryptString(new byte[]{}, 146), event.isV3());
            map.put(StringDecoder.decryptString(new byte[]{}, 168), event.getEventScene());
            map.put(StringDecoder.decryptString(new byte[]{}, 236), event.getRefer());
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return map;
    }

    /**
     * The settings provider calls getSettings each time the downloader asks, so it always reflects
     * the service's settings at that moment. HTTP connections come from ConnectionFactory.
     */
    private static DownloaderBuilder createDownloader(Context context, JSONObject settings) {
        DownloaderBuilder config = new DownloaderBuilder(context)
                .setDownloadSettingsProvider(new DownloadSettingsProvider() {
                    @Override
                    public JSONObject getDownloadSettings() {
                        return getSettings();
                    }
                }).setHttpServiceFactory(new ConnectionFactory());
        return config;
    }

    /**
     * Returns false for a null context, an empty URL, or an empty task list. Otherwise it scans
     * every known download for a task whose URL matches exactly.
     */
    public static boolean hasDownloadTask(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        List<DownloadInfo> tasks = AppDownloader.getInstance().getDownloadInfoList(context);
        if (tasks.isEmpty()) {
            return false;
        }
        for (DownloadInfo task : tasks) {
            if (task != null && url.equals(task.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For option 101, it checks whether the package is installed. If it is, the installed version
     * name is recorded; if not, an install is attempted for the id and whether it started is
     * recorded. In both cases the outcome is reported and a status string is added. Any other
     * option records a message containing the id. If anything throws, for example when no package
     * model is found, only the exception message is stored.
     */
    public static Bundle buildResultBundle(int id, int option, String packageName, String tag, String label, String url) {
        Bundle bundle = new Bundle();
        try {
            if (option == 101) {
                boolean isAppInstalled = AdUtils.isPackageInstalled(appContext, packageName);
                String sendResult = isAppInstalled ? StringDecoder.decryptString(new byte[]{}, 52) : StringDecoder.decryptString(new byte[]{}, 176);
                if (isAppInstalled) {
                    PackageModel model = PackageUtils.getPackageModel(packageName);
                    bundle.putString(StringDecoder.decryptString(new byte[]{}, 213), StringDecoder.decryptString(new byte[]{}, 16) + model.getVersionName());
                } else {
                    boolean started = AppDownloader.installApp(appContext, id);
                    bundle.putString(StringDecoder.decryptString(new byte[]{}, 128), StringDecoder.decryptString(new byte[]{}, 60) + started);
                }
                ImagePreloader.sendReport(tag, label, url, sendResult, packageName, StringDecoder.decryptString(new byte[]{}, 97), null, null);
                bundle.putString(Base64Decryptor.decodeString(new byte[]{}, 50), Base64Decryptor.decodeString(new byte[]{}, 149));
            } else {
                bundle.putString(StringDecoder.decryptString(new byte[]{}, 7), Base64Decryptor.decodeString(new byte[]{}, 94) + id + StringDecoder.decryptString(new byte[]{}, 12));
            }
        } catch (Exception e) {
            bundle.putString(Base64Decryptor.decodeString(new byte[]{}, 242), e.getMessage());
        }
        return bundle;
    }

    /**
     * Passes false to showIfNeeded and returns whatever it returns. The result callback is invoked
     * when the dialog flow finishes, if one was given.
     */
    public static boolean showDownloadDialog(Activity activity, ResultCallback listener) {
        return InstallDialogManager.getInstance().showIfNeeded(activity, false, new InstallDialogManager.Callback() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onResult();
                }
            }
        });
    }

    /**
     * onEvent both checks the event and forwards it to the service, while onInterceptEvent only
     * runs the check.
     */
    public static class AdEventListener implements EventLogger {

        /**
         * The extra object is passed on only when it is a JSONObject. The finished flag is true
         * when the tag equals either of two fixed tags.
         */
        private void sendEvent(DownloadEventModel event) {
            if (event == null) {
                return;
            }
            Object extra = event.getExtraObject();
            JSONObject json = null;
            if (extra instanceof JSONObject) {
                json = (JSONObject) extra;
            }
            AdModel model = AdModel.builder().setTag(event.getTag()).setExtJson(event.getExtJson()).setExtra(json).setLabel(event.getLabel());
            boolean downloadFinished = StringDecoder.decryptString(new byte[]{}, 102).equals(event.getTag()) || StringDecoder.decryptString(new byte[]{}, 238).equals(event.getTag());

            if (getService() != null) {
                getService().sendEvent(model, downloadFinished);
            }
        }

        @Override
        public void onEvent(DownloadEventModel event) {
            handleEvent(event, false);
            sendEvent(event);
        }

        @Override
        public void onInterceptEvent(DownloadEventModel event) {
            handleEvent(event, true);
        }

        /**
         * Exits early when there is no service, the service has no result, or the event is null.
         * These checks run in that order, so a null event is only noticed after the service
         * lookups.
         */
        private void handleEvent(DownloadEventModel event, boolean isInterceptEvent) {
            if (getService() == null) {
                return;
            }
            AdResult result = getService().getResult();
            if (result == null) {
                return;
            }

            if (event == null) {
                return;
            }
            // Filtering happens only when the result enables it; the service decides based on the
            // event's string form.
            if (result.isFilterEnabled() && getService().shouldFilter(event.toString())) {
                return;
            }
            if (isInterceptEvent) {

                DownloadBridge.toJson(event);
            } else {
                DownloadBridge.toJson(event);
            }
        }
    }

    /**
     * Keeps a weak reference to the context given at construction, for dialogs whose own context
     * is not an Activity.
     */
    public static class DialogFactory implements DownloadUIFactory {
        private final WeakReference<Context> contextRef;

        public DialogFactory(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public Dialog showDialog(DialogInfo info) {
            return createDialog(info);
        }

        /**
         * Shows a short toast only for non-empty text; any exception, for example from a non-UI
         * thread, is logged instead of thrown.
         */
        @Override
        public void showToast(int type, Context context, DownloadModel info, String desc, Drawable icon, int status) {
            try {
                if (!TextUtils.isEmpty(desc)) {
                    Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 137), StringDecoder.decryptString(new byte[]{}, 230) + e.getMessage());
            }
        }

        /**
         * Returns null for null options or when there is no service. With an Activity context, it
         * returns the dialog the service builds. With any other context, it asks the service to
         * show the dialog through the weak reference and returns null. A style value of 1 is
         * passed to the service as true.
         */
        public AlertDialog createDialog(final DialogInfo options) {
            if (options == null) {
                return null;
            }
            if (getService() != null) {
                if (options.context != null && options.context instanceof Activity) {
                    return getService().showDialog((Activity) options.context, options.style == 1, buildDialogOptions(options));
                } else {
                    getService().showDialogWeak(contextRef, options.style == 1, buildDialogOptions(options));
                }
            }
            return null;
        }

        /**
         * Each button and the cancel action are forwarded to the dialog's own listener when one is
         * present. Only the negative click catches and logs exceptions; exceptions from cancel and
         * positive clicks reach the caller.
         */
        private Callback2 buildDialogOptions(final DialogInfo options) {
            return Callback2.builder()
                    .setTitle(options.title).setMessage(options.message)
                    .setPositiveText(options.positiveText).setNegativeText(options.negativeText)
                    .setIcon(options.icon)
                    .setListener(new DialogListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (options.listener != null) {
                                options.listener.onCancel(dialog);
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            if (options.listener != null) {
                                try {
                                    options.listener.onNegativeClick(dialog);
                                } catch (Exception e) {
                                    Logger2.logException(e);
                                }
                            }
                        }

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            if (options.listener != null) {
                                options.listener.onPositiveClick(dialog);
                            }
                        }
                    });
        }
    }

    /**
     * Wraps the result of DownloadConnectionProvider.connect in the library's connection
     * interface; a null result becomes a null connection.
     */
    public static class ConnectionFactory implements HttpServiceFactory {

        @Override
        public HttpConnection createConnection(int taskId, String url, List<HttpHeader> headers) throws IOException {
            final DownloadConnectionProvider.Result r = DownloadConnectionProvider.connect(url, headers);
            return r != null ? new HttpConnection() {
                @Override
                public int getResponseCode() {
                    return r.statusCode;
                }

                @Override
                public String getResponseHeader(String name) {
                    // Returns null when the result has no header map instead of throwing.
                    return r.headers != null ? r.headers.get(name) : null;
                }

                @Override
                public InputStream getInputStream() {
                    return r.stream;
                }

                @Override
                public void cancel() {
                    try {
                        r.connection.disconnect();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void end() {
                }
            } : null;
        }
    }

    /**
     * Each status hook hands the decision to the service and returns false when no service exists.
     * The private constructor means it is only created from within DownloadBridge.
     */
    public static class DownloadInterceptor implements DownloadStatusHandler {
        private DownloadInterceptor() {
        }

        @Override
        public boolean handleInstalled(DownloadModel info, DownloadInfo task) {
            AdBridge service = getService();
            if (service != null) {
                return service.handleInstalled(info, task);
            }
            return false;
        }

        @Override
        public boolean handleDownloading(DownloadModel info, DownloadInfo task) {
            AdBridge service = getService();
            if (service != null) {
                return service.handleDownloading(info, task);
            }
            return false;
        }

        @Override
        public boolean handleClick(DownloadModel info) {
            AdBridge service = getService();
            if (service != null) {
                return service.handleClick(info);
            }
            return false;
        }
    }

    public static class ReportHandler implements NetworkHandler {
        private ReportHandler() {
        }

        @Override
        public void execute(String eventType, String eventName, Map<String, Object> params, NetworkCallback callback) {
            // Resolves the request type code handed to the service: 1 for the second known value, else 0
            int hashCode = eventType.hashCode();
            int requestType = 1;
            int matched;
            // The hash is compared before equals, so equals only runs when the hash already
            // matches. A null event type throws a NullPointerException here.
            if (hashCode != 70454) {
                if (hashCode == 2461856
                        && eventType.equals(Base64Decryptor.decodeString(new byte[]{}, 237))) {
                    matched = 1;
                } else {
                    matched = -1;
                }
            } else if (eventType.equals(Base64Decryptor.decodeString(new byte[]{}, 222))) {
                matched = 0;
            } else {
                matched = -1;
            }
            if (matched == 0 || matched != 1) {
                requestType = 0;
            }
            // Without a service nothing is sent, and the library's callback receives neither a
            // response nor an error.
            if (getService() != null) {
                getService().request(requestType, eventName, params, new NetCallback() {
                    @Override
                    public void onResponse(String result) {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        }

        /**
         * Uploads through the service. If there is no service, the callback is never called.
         */
        @Override
        public void postBody(String fileName, byte[] data, String mimeType, int count, NetworkCallback callback) {
            if (getService() != null) {
                getService().upload(fileName, data, mimeType, new NetCallback() {
                    @Override
                    public void onResponse(String result) {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        }
    }

    /**
     * Permission results delivered through onRequestPermissionsResult are ignored; outcomes come
     * only through the callback wrapped in requestPermissions.
     */
    public static class PermissionHandler implements PermissionChecker {

        @Override
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        }

        /**
         * Reports a permission as missing when there is no service.
         */
        @Override
        public boolean hasPermission(Context context, String permission) {
            if (getService() != null) {
                return getService().hasPermission(context, permission);
            }
            return false;
        }

        /**
         * Adapts the service's grant and deny notifications to the library's callback. Without a
         * service, neither notification is delivered.
         */
        @Override
        public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
            if (getService() != null) {
                getService().requestPermissions(activity, permissions, new DownloadTask2() {
                    @Override
                    public void onGranted() {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(String error) {
                        if (callback != null) {
                            callback.onDenied(error);
                        }
                    }
                });
            }
        }
    }
}
