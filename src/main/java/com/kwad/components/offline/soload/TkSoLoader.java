/*
 * Downloads and loads a native plugin through the plugin framework, choosing its URL, plugin id,
 * ABI, version and extra key/value data by whether the device is 64-bit ARM and whether the lite
 * variant is enabled. load builds a PluginInfo, borrows the class loader of an already obtained
 * plugin when there is one, and hands a callback to SolderApi.loadPlugin. That callback forwards
 * lifecycle events to the caller's SoLoadListener and reports download start, success and failure.
 * The start report stores the time in the static downloadStartTime, and the success report later
 * reads it to compute the duration, so those two events must arrive in that order.
 */
package com.kwad.components.offline.soload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginCallback;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public final class TkSoLoader {

    /**
     * Re-entry guard for load. Nothing in this class clears it, so after the first call every
     * later load in the same process returns without loading or calling back.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    // 记录下载开始时间
    private static long downloadStartTime;

    /**
     * Map keys for customData, each formatted once when the class initializes. load writes five
     * entries per call: two that depend on the variant, plus the abi, version and channel keys.
     */
    private static final String soKeyArm =
            StringUtils.format(Base64Decryptor.decodeString(new byte[]{}, 117), Base64Decryptor.decodeString(new byte[]{}, 78));
    private static final String soKeyLite =
            StringUtils.format(Base64Decryptor.decodeString(new byte[]{}, 236), StringDecoder.decryptString(new byte[]{}, 76));
    private static final String soKeyArmAlt =
            StringUtils.format(StringDecoder.decryptString(new byte[]{}, 180), StringDecoder.decryptString(new byte[]{}, 127));
    private static final String soKeyLiteAlt =
            StringUtils.format(Base64Decryptor.decodeString(new byte[]{}, 9), StringDecoder.decryptString(new byte[]{}, 210));
    private static final String soKeyAbi =
            StringUtils.format(Base64Decryptor.decodeString(new byte[]{}, 5), StringDecoder.decryptString(new byte[]{}, 33));
    private static final String soKeyVersion =
            StringUtils.format(StringDecoder.decryptString(new byte[]{}, 155), StringDecoder.decryptString(new byte[]{}, 7));
    private static final String soKeyChannel =
            StringUtils.format(StringDecoder.decryptString(new byte[]{}, 192), StringDecoder.decryptString(new byte[]{}, 55));

    /**
     * A null value means the config has not been read yet. After the first call to useTkLite it
     * holds the cached answer for the rest of the process.
     */
    private static Boolean tkLiteCache = null;

    /**
     * Returns the value it stores, so a caller can record and use the timestamp in one expression.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    /**
     * Selects per-ABI settings, builds the PluginInfo, then starts an asynchronous load. The
     * listener is called later from the callback, not before this method returns.
     */
    public static void load(final Context context, @NonNull final SoLoadListener listener) {
        // 防止多次调用该方法，多次加载后多次回调给listener
        if (loading.get()) {
            return;
        }
        loading.set(true);

        String projectId;
        final String pullId;
        final String abi;

        final HashMap<String, String> customData = new HashMap<>();

        // Read once here so that the URL, id, ABI, version and customData all describe the same
        // variant.
        final boolean isUseTkLite = useTkLite();

        // The 64-bit ARM and other branches assign the same set of values, differing only in their
        // sources.
        if (AbiUtil.isArm64(context)) {
            projectId = SdkConfigs.getTkArm64SoUrl();
            // TextUtils.isEmpty treats both null and "" as missing. In either case the built-in
            // value for the chosen variant replaces the configured URL.
            if (TextUtils.isEmpty(projectId)) {
                if (isUseTkLite) {
                    projectId = StringDecoder.decryptString(new byte[]{}, 193);
                } else {
                    projectId = Base64Decryptor.decodeString(new byte[]{}, 23);
                }
            }

            pullId = isUseTkLite ? StringDecoder.decryptString(new byte[]{}, 110) :
                    StringDecoder.decryptString(new byte[]{}, 225);

            abi = isUseTkLite ? StringDecoder.decryptString(new byte[]{}, 125) :
                    Base64Decryptor.decodeString(new byte[]{}, 157);

            if (isUseTkLite) {
                customData.put(soKeyLite, Base64Decryptor.decodeString(new byte[]{}, 145));
                customData.put(soKeyLiteAlt, StringDecoder.decryptString(new byte[]{}, 254));
            } else {
                customData.put(soKeyArm, Base64Decryptor.decodeString(new byte[]{}, 250));
                customData.put(soKeyArmAlt, Base64Decryptor.decodeString(new byte[]{}, 184));
            }
            customData.put(soKeyAbi, Base64Decryptor.decodeString(new byte[]{}, 41));
            customData.put(soKeyVersion, Base64Decryptor.decodeString(new byte[]{}, 6));
            customData.put(soKeyChannel, Base64Decryptor.decodeString(new byte[]{}, 219));

        } else {
            // The same fallback rule as the 64-bit branch, using the non-64-bit config URL.
            projectId = SdkConfigs.getTkArmSoUrl();
            if (TextUtils.isEmpty(projectId)) {
                if (isUseTkLite) {
                    projectId = StringDecoder.decryptString(new byte[]{}, 253);
                } else {
                    projectId = StringDecoder.decryptString(new byte[]{}, 208);
                }
            }

            pullId = isUseTkLite ? StringDecoder.decryptString(new byte[]{}, 121) :
                    StringDecoder.decryptString(new byte[]{}, 144);

            abi = isUseTkLite ? StringDecoder.decryptString(new byte[]{55, 14, 52, 11, 50, 104, 28, -124, -99, -56, -54, 50, 25, 50, 102, -105, 116, -34, 31, 30, -32, -108, 83, -14, -27, 80, 97, 37, -52, 95, -7, -80}, 249) :
                    StringDecoder.decryptString(new byte[]{97, 87, 102, 88, 101, 61, 78, -44, -111, -97, -102, 103, 30, 109, 58, -107, 35, -38, 78, 73, -28, -60, 87, -11, -30, 82, 55, 113, -63, 1, -10, -69}, 26);

            if (isUseTkLite) {
                customData.put(soKeyLite, StringDecoder.decryptString(new byte[]{}, 82));
                customData.put(soKeyLiteAlt, StringDecoder.decryptString(new byte[]{}, 220));
            } else {
                customData.put(soKeyArm, StringDecoder.decryptString(new byte[]{}, 222));
                customData.put(soKeyArmAlt, StringDecoder.decryptString(new byte[]{}, 48));
            }
            customData.put(soKeyAbi, StringDecoder.decryptString(new byte[]{}, 116));
            customData.put(soKeyVersion, Base64Decryptor.decodeString(new byte[]{}, 198));
            customData.put(soKeyChannel, StringDecoder.decryptString(new byte[]{}, 231));

        }

        final PluginInfo pluginInfo = new PluginInfo();
        // Whether the URL came from config or the built-in fallback, it passes through
        // IdcManager.convertUrl before use.
        pluginInfo.downloadUrl = IdcManager.getInstance().convertUrl(projectId);
        pluginInfo.enable = true;
        pluginInfo.pluginId = pullId;
        pluginInfo.version = isUseTkLite ? StringDecoder.decryptString(new byte[]{}, 129) :
                StringDecoder.decryptString(new byte[]{}, 250);
        // Marks the plugin as not bundled, so the framework must fetch it from downloadUrl.
        pluginInfo.builtIn = false;

        pluginInfo.abi = abi;
        pluginInfo.customData = customData;

        PluginLoader l = com.kwad.library.solder.api.SolderApi.getPlugin(context, Base64Decryptor.decodeString(new byte[]{}, 217));
        com.kwad.sdk.core.log.Logger.d(Base64Decryptor.decodeString(new byte[]{}, 205), Base64Decryptor.decodeString(new byte[]{}, 250) + l);
        // instanceof is false for null. The class loader is copied only when getPlugin returned an
        // object, and otherwise it is left unset.
        if (l instanceof PluginLoader) {
            pluginInfo.pluginClassLoader = l.getPluginClassLoader();
        }

        com.kwad.library.solder.api.SolderApi.loadPlugin(context, pluginInfo, new PluginCallback() {
            @Override
            public final void onPostLoad(PluginTask pluginTask, Plugin plugin) {
                handleLoaded();
            }

            @Override
            public final void onPostUpdate(PluginTask pluginTask) {
                // Each handler casts the task to PluginUpdateTask, assuming the framework passes
                // only that type.
                handlePostUpdate((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onPreUpdate(PluginTask pluginTask) {
                // 开始下载
                handlePreUpdate((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onPreLoad(PluginTask pluginTask) {
                handlePreLoad((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onFail(PluginTask pluginTask, PluginError error) {
                // 出错
                handleFail((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask, error);
            }

            // Only forwards to the default behavior and does not notify the listener.
            private void handlePreLoad(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onPreLoad(task);
            }

            // Calls listener.onPreUpdate and records the start time, then reports download state 0
            // with the retry count and the core size of the task manager's thread pool.
            private void handlePreUpdate(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onPreUpdate(task);
                listener.onPreUpdate();
                // 记录下载开始时间
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(
                        StringDecoder.decryptString(new byte[]{}, 64),
                        new TKDownloadMsg().setDownloadState(0).setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getManager().getConfig().getCorePoolSize())
                                .toJson());
            }

            // Reports download state 1 only when the task state is 4. The duration is now minus
            // downloadStartTime; for example, a start at 10,000 ms and an update at 12,500 ms
            // gives 2,500 ms.
            private void handlePostUpdate(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onPostUpdate(task);
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecoder.decryptString(new byte[]{}, 9),
                            new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getManager().getConfig().getCorePoolSize()).toJson());
                }
            }

            // The listener's only success signal; no report is sent here.
            private void handleLoaded() {
                // 插件加载完成
                listener.onLoaded();
            }

            // The listener gets the error code on every failure. The state 2 download report,
            // carrying the code as its reason, is sent only when the task state is 1.
            private void handleFail(com.kwad.library.solder.lib.task.PluginUpdateTask task, PluginError error) {
                listener.onFailed(error.getCode(), error);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecoder.decryptString(new byte[]{}, 212),
                            new TKDownloadMsg()
                                    .setRetryCount(task.getRetryCount())
                                    .setErrorReason(String.valueOf(error.getCode()))
                                    .setDownloadState(2).toJson());
                }
            }
        });
    }

    /**
     * Lite is used unless the disableTkLite config is a positive integer. For example, a value of
     * 1 gives false, and a value of 0 gives true. The result is cached, so config changes after
     * the first call are ignored.
     */
    public static boolean useTkLite() {
        // 配置只读取一次并缓存
        if (tkLiteCache == null) {
            tkLiteCache = !SdkConfigs.isIntPositive(ConfigItems.disableTkLite);
        }
        return tkLiteCache;
    }

    /**
     * Returns 0 until setDownloadStartTime has been called once.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

}
