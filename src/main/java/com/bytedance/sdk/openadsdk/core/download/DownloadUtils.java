/*
 * Decides, after an ad click, whether to open the advertised app directly or ask the user first,
 * and resolves the directories used for downloads. handleAdClick filters the click, then
 * handleDownloadRequest or prepareDownload registers a resume listener on the SDK's
 * ActivityLifecycleTracker. When the user returns to an unlocked device and the link is not a
 * valid file, the first path either opens the link or shows a dialog depending on the time
 * elapsed, while the second always shows the confirm dialog. Both paths skip registration when
 * shouldSkipFirstTime reports a stored or click-type condition. The remaining helpers pick
 * download paths from plugin directories and schedule tasks.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.config.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config2.AdConfig;
import com.bytedance.sdk.openadsdk.core.permission.FeatureChecker;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;
import com.bytedance.sdk.openadsdk.core.util.FileUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.request.RequestBuilder;
import com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.utils.NetworkTypeUtils;

import java.io.File;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DownloadUtils {

    /**
     * Sends request code 20 with a Void result type to the SDK request handler, and only logs when
     * no handler is registered.
     */
    public static void triggerCallback() {
        if (AdSdkManager.getInstance().getRequestHandler() != null) {
            AdSdkManager.getInstance().getRequestHandler().apply(RequestBuilder.builder().setCode(20).setResultType(Void.class).build());
        } else {
            Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 58), StringDecoder.decryptString(new byte[]{}, 43));
        }
    }

    public static boolean isPluginInstalled() {
        return FeatureChecker.getInstance().isFeatureEnabled(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 20));
    }

    public static String getCachedValue() {
        // This decoded constant is returned whether the handler call below runs, is skipped or
        // throws; the handler's result is not read.
        String result = StringDecoder.decryptString(new byte[]{}, 251);
        try {
            Function<SparseArray<Object>, Object> feature = AdSdkManager.getInstance().getRequestHandler();
            if (feature != null) {
                feature.apply(RequestBuilder.builder().setCode(1).setResultType(String.class).build());
            }
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    /**
     * Defers the open-or-confirm decision until the next resume, recording the click time so
     * handleDelayedDownload can measure how long the user was away.
     */
    private static void handleDownloadRequest(AdModel ad, final String linkUrl) {

        if (shouldSkipFirstTime(ad)) {
            return;
        }

        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }

        final long enterTime = System.currentTimeMillis();

        tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                // 锁屏状态不处理刷新
                if (!ScreenUtils2.isDeviceUnlocked()) {
                    // On a locked device the listener is dropped without acting, so this click
                    // gets no further handling.
                    if (tracker != null) {
                        tracker.clearResumeListener();
                    }
                    return;
                }

                // A link that DeviceInfoUtils accepts as a valid file gets no action, and the
                // listener is cleared either way after this single resume.
                if (!DeviceInfoUtils.isValidFile(linkUrl)) {
                    startDownloadDelayed(ad, enterTime, tracker, linkUrl);
                }

                if (tracker != null) {
                    tracker.clearResumeListener();
                }
            }
        });
    }

    public static void startDownloadDelayed(AdModel ad, long enterTime, ActivityLifecycleTracker tracker, String linkUrl) {
        handleDelayedDownload(ad, enterTime, tracker, linkUrl);
    }

    /**
     * Creates the plugin download directory when it is absent and returns its absolute path, or
     * null when no directory is given or it could not be created.
     */
    private static String getDownloadDirectory() {
        File file = PluginDirs.getPluginDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Hands the link to AdUtils.openApp; a null ad blocks the open, although the ad is not used
     * further.
     */
    private static void openAdLink(AdModel ad, String linkUrl) {
        if (ad == null) {
            return;
        }

        Context context = SdkContext.getContext();
        AdUtils.openApp(context, linkUrl);
    }

    public static void openAdLinkSafely(AdModel ad, String linkUrl) {
        openAdLink(ad, linkUrl);
    }

    public static void showDownloadConfirm(ActivityLifecycleTracker tracker, AdModel ad, String adName, String title, String linkUrl) {
        showDownloadConfirmDialog(tracker, ad, adName, title, linkUrl);
    }

    public static void handleAdClick(String link, AdModel ad) {
        // Every failure is swallowed, so a click never throws into the caller. A context, a
        // non-empty link and the force-reload flag are all required before anything else runs.
        try {
            if (SdkContext.getContext() == null) {
                return;
            }

            if (TextUtils.isEmpty(link)) {
                return;
            }

            boolean isForceLoad = AdConfig2.isForceReload(ad);

            if (!isForceLoad) {
                return;
            }

            AdExtraInfo extraInfo = ad.getAdVideoInfo();

            // When a video URL is present, a nonzero version ends handling here after logging;
            // version 0 falls through.
            if (extraInfo != null && !TextUtils.isEmpty(extraInfo.getUrlWithParams())) {
                Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 14), Base64Decryptor.decodeString(new byte[]{}, 94));

                if (AdConfig2.getVersion(ad) != 0) {
                    Logger2.i(StringDecoder.decryptString(new byte[]{}, 190), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 86)).append(AdConfig2.getVersion(ad)).toString());
                    return;
                }
            }

            if (isForceLoad) {
                // An existing valid file at the link ends handling.
                if (DeviceInfoUtils.isValidFile(link)) {
                    Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 199) + link);
                    return;
                }

                // Non-preload ads take the timed open-or-confirm path; preload ads always get the
                // confirm dialog on resume.
                if (!AdConfig2.isPreload(ad)) {
                    handleDownloadRequest(ad, link);
                } else {
                    prepareDownload(SdkContext.getContext(), ad, link);
                }
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Returns the config's extra settings, or a new empty object, so callers never see null.
     */
    public static JSONObject getGlobalSettings() {
        AdConfig config = SdkContext.getConfig();
        if (config != null && config.getExtraConfig2() != null) {
            return config.getExtraConfig2();
        }
        return new JSONObject();
    }

    /**
     * Shows a dialog only when a tracker exists and linkUrl names an installed package; otherwise
     * it returns silently. Yes opens the link, and each of the three outcomes clears the resume
     * listener.
     */
    private static void showDownloadConfirmDialog(final ActivityLifecycleTracker tracker, final AdModel ad, final String adName, String title, final String linkUrl) {
        if (tracker == null) return;
        final boolean isAppInstalled = AdUtils.isPackageInstalled(SdkContext.getContext(), linkUrl);
        if (!isAppInstalled) return;

        String displayName = TextUtils.isEmpty(adName) ? "" : adName;
        String key = ad.getUniqueKey();
        String message = title;
        String yesText = Base64Decryptor.decodeString(new byte[]{}, 88);
        String noText = StringDecoder.decryptString(new byte[]{}, 109);

        ClickHandler.showConfirmDialog(SdkContext.getContext(), key, displayName, message, yesText, noText, new ClickHandler.DialogCallback() {
            @Override
            public void onDialogBtnYes() {
                openAdLinkSafely(ad, linkUrl);
                if (tracker != null) {
                    tracker.clearResumeListener();
                }
            }

            @Override
            public void onDialogBtnNo() {
                if (tracker != null) {
                    tracker.clearResumeListener();
                }
            }

            @Override
            public void onDialogCancel() {
                if (tracker != null) {
                    tracker.clearResumeListener();
                }
            }
        });
    }

    private static void handleDelayedDownload(AdModel ad, long enterTime, ActivityLifecycleTracker tracker, String linkUrl) {

        if (ad == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // The timeout is in seconds. With a timeout of 5, a resume 3000 ms after the click opens
        // the link directly, while a resume 8000 ms later shows the confirm dialog instead.
        if (now - enterTime >= AdConfig2.getTimeout(ad) * 1000L) {
            String adName = "";
            if (ad.getAdTrackerInfo() != null) {
                adName = ad.getAdTrackerInfo().getName();
            }
            String detail = StringDecoder.decryptString(new byte[]{}, 13);
            // An empty tracker name selects one decoded title, and a non-empty one selects the
            // other.
            showDownloadConfirmDialog(tracker, ad, adName, TextUtils.isEmpty(adName) ? Base64Decryptor.decodeString(new byte[]{}, 191) : detail, linkUrl);
        } else {
            openAdLink(ad, linkUrl);
        }
    }

    /**
     * 获取下载路径
     */
    public static String getDownloadPath() {
        // Starts from the cache path and switches to the plugin download directory only when a
        // download config exists and forbids a custom directory. That switch yields null if the
        // directory cannot be created, while a thrown error keeps the cache path.
        String result = DeviceInfoUtils.getCachePath();

        DownloadConfig downloadConfig = AdSdkManager.getInstance().getDownloadConfig();
        if (downloadConfig != null && !downloadConfig.isCustomDirAllowed()) {
            try {
                result = getDownloadDirectory();
            } catch (Throwable ignored) {}
        }

        return result;
    }

    private static void prepareDownload(final Context context, final AdModel ad, final String downloadUrl) {

        if (context == null || ad == null) {
            return;
        }

        // Applies the same first-time skip as handleDownloadRequest, before any listener is
        // registered.
        if (shouldSkipFirstTime(ad)) {
            return;
        }

        String adName = "";
        if (ad.getAdTrackerInfo() != null) {
            adName = ad.getAdTrackerInfo().getName();
        }
        String namedTitle = StringDecoder.decryptString(new byte[]{}, 224);

        // The title is chosen once, at click time, from the tracker name.
        final String confirmTitle = TextUtils.isEmpty(adName) ? StringDecoder.decryptString(new byte[]{}, 107) : namedTitle;
        final String finalAdName = adName;
        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                try {
                    // 锁屏状态不处理
                    if (!ScreenUtils2.isDeviceUnlocked()) {
                        if (tracker != null) {
                            tracker.clearResumeListener();
                        }
                        return;
                    }

                    // 检查文件是否已存在
                    if (!DeviceInfoUtils.isValidFile(downloadUrl)) {
                        showDownloadConfirm(tracker, ad, finalAdName, confirmTitle, downloadUrl);
                    }

                    if (tracker != null) {
                        tracker.clearResumeListener();
                    }
                } catch (Throwable ignored) {}
            }
        });
    }

    /**
     * Applies only when the global setting is enabled. It then returns true if the ad has a
     * package name with click type 4, or if a stored flag is true; && binds before ||, so the flag
     * alone is enough. On true, a stored boolean is written as false.
     */
    private static boolean shouldSkipFirstTime(AdModel ad) {
        if (ad == null) {
            return false;
        }

        JSONObject globalSettings = getGlobalSettings();
        if (!isSettingEnabled(globalSettings)) {
            return false;
        }

        int clickType = ad.getClickType();
        String packageName = ad.getAppPackageName();

        KeyValueStore keyValue = CacheStore.getInstance();
        if (!TextUtils.isEmpty(packageName) && clickType == 4 || keyValue.getBoolean(StringDecoder.decryptString(new byte[]{}, 163), false)) {
            keyValue.putBoolean(StringDecoder.decryptString(new byte[]{}, 173), false);
            return true;
        }
        return false;
    }

    private static boolean isSettingEnabled(JSONObject globalSettings) {
        if (globalSettings == null) {
            return false;
        }

        try {
            // optInt yields 0 for a missing or non-numeric value, so only an explicit 1 enables
            // the setting.
            int type = globalSettings.optInt(StringDecoder.decryptString(new byte[]{}, 175));
            if (type == 1) {
                return true;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Picks, in order: the plugin root's Download directory when forceInternal is set and the
     * plugin feature is absent; then the plugin download directory when the network type matches a
     * decoded constant; otherwise the plugin files directory's Download folder. mkdirs results are
     * not checked, so a path can be returned even if creation failed, and any throwable returns
     * null.
     */
    public static String resolveDownloadPath(boolean forceInternal) {
        String finalPath = null;
        try {
            if (forceInternal && !DownloadUtils.isPluginInstalled()) {
                File file = new File(PluginDirs.getPluginRoot(SdkContext.getContext()), Environment.DIRECTORY_DOWNLOADS);
                file.mkdirs();
                finalPath = file.getPath();
            }
            if (TextUtils.isEmpty(finalPath)) {
                String networkType = NetworkTypeUtils.getNetworkType();
                if (Base64Decryptor.decodeString(new byte[]{}, 12).equals(networkType)) {
                    File file = PluginDirs.getPluginDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
                    if (file != null) {
                        finalPath = file.getPath();
                    }
                }

                if (TextUtils.isEmpty(finalPath)) {
                    File pluginFilesDir = PluginDirs.getPluginFilesDir(SdkContext.getContext());
                    File downloadDir = new File(pluginFilesDir, Environment.DIRECTORY_DOWNLOADS);
                    downloadDir.mkdirs();
                    finalPath = downloadDir.getPath();
                }

            }
            if (!TextUtils.isEmpty(finalPath)) {
                // Runs only after a path has been chosen.
                FileUtils.createNoMediaFile();
            } else {
                finalPath = null;
            }
        } catch (Throwable t) {
            finalPath = null;
        }
        return finalPath;
    }

    public static void runOnDownloadReady(final Runnable task, final AdModel ad) {
        if (ad == null || task == null) {
            return;
        }
        // Reward-flagged ads show a toast from the background executor and run the task on the
        // main thread 500 ms later; all other ads run the task on the background executor at once.
        if (AdConfig2.isRewardFlag(ad)) {
            AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 15)) {
                @Override
                public void run() {
                    ToastUtils.show(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 155), 1);
                }
            });
            AdSettings.getMainHandler().postDelayed(task, 500L);
        } else {
            AsyncExecutor.execute(task);
        }
    }
}
