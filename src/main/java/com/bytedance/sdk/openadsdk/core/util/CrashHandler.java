/*
 * Records uncaught crashes and triggers a cleanup when they repeat too often. uncaughtException
 * turns the stack trace into text and always forwards the crash to CrashReporter. It saves a local
 * record only when that text contains the package name of TTAdConstant. recordCrash keeps a count
 * and a start time in a properties file under logDir. When three crashes fall within a five-minute
 * window, it deletes that file and runs cleanupModules, which cancels preloading, clears several
 * caches and config stores, and sends a request to the SDK event handler.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.config2.SettingsFetcher;
import com.bytedance.sdk.openadsdk.core.log.CrashReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.WebResourceCache;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.utils.NetworkTypeUtils;
import com.bytedance.sdk.component.adexpress.cache.ResourceLoader;

import app.crypto.Base64Decryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.function.Function;

/**
 * UncaughtException处理类
 */
public class CrashHandler {
    /**
     * The count at which the crash record is reset and cleanupModules runs.
     */
    private static final int MAX_CRASH_COUNT = 3;
    /**
     * Length of the counting window in milliseconds, which is five minutes.
     */
    private static final int TIME_WINDOW_MS = 300000;
    /**
     * Crash record directory; stays null when initLogDir has no context or fails, and recordCrash
     * then retries.
     */
    private String logDir;

    /**
     * Each step has its own try block, so a failure in one module still lets the later modules be
     * cleaned.
     */
    private void cleanupModules() {
        try {
            SplashPreloader.create().cancel();
        } catch (Throwable ignored) {
        }
        try {
            RewardCacheManager.getInstance().clearCacheFiles();
        } catch (Throwable ignored) {
        }
        try {
            SettingsFetcher.clearCaches();
        } catch (Throwable ignored) {
        }
        try {
            ResourceLoader.deleteCacheFiles();
            WebResourceCache.getInstance().deleteCache();
        } catch (Throwable ignored) {
        }
        try {
            // The handler may be null when none is registered; the request of type 7 is passed to
            // it only when it is present.
            Function<SparseArray<Object>, Object> dismiss = AdSdkManager.getInstance().getEventHandler();
            if (dismiss != null) {
                dismiss.apply(RequestBuilder.create().type(7).resultType(Void.class).build());
            }
        } catch (Throwable ignored) {
        }
        try {
            AdConfigManager.getInstance().clearCache();
            AdConfigStore.getInstance().clearAll();
            ConfigStore.getInstance().clearAll();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each instance resolves its log directory as soon as it is built.
     */
    private CrashHandler() {
        initLogDir();
    }

    /**
     * Prefers a plugin subdirectory when the network type matches one encoded value, and otherwise
     * falls back to a subdirectory of the plugin root. Any exception leaves logDir unset.
     */
    private void initLogDir() {
        Context context = SdkContext.getContext();
        if (context == null) return;

        try {
            String networkType = NetworkTypeUtils.getNetworkType();
            if (StringDecoder.decryptString(new byte[]{}, 194).equals(networkType)) {
                File file = PluginDirs.getDir(context, StringDecoder.decryptString(new byte[]{}, 141));
                if (file != null) {
                    file.mkdirs();
                    logDir = file.getPath();
                }
            }

            // This runs when the first branch was skipped, or when it returned no directory.
            if (TextUtils.isEmpty(logDir)) {
                File file = PluginDirs.getRootDir(context);
                File dir = new File(file, StringDecoder.decryptString(new byte[]{}, 42));
                dir.mkdirs();
                logDir = dir.getPath();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns a new instance on every call, so each caller repeats the directory lookup.
     */
    public static CrashHandler getInstance() {
        return new CrashHandler();
    }

    /**
     * The flag is set before reporting, so a failure inside reportCrash still lets the local
     * record happen. If printing the trace fails, the flag stays false and nothing is recorded.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean notSDKCrash = false;
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            String result = writer.toString();
            if (result != null) {
                String packagePath = TTAdConstant.class.getPackage().getName();
                notSDKCrash = result.contains(packagePath);
            }

            CrashReporter.getInstance().reportCrash(thread, ex);
        } catch (Throwable e) {
        }

        // 存储到本地
        if (notSDKCrash) {
            recordCrash(thread, ex);
        }
    }

    /**
     * Both streams are declared outside the try block so the finally block can close whichever one
     * was opened.
     */
    private void recordCrash(Thread thread, Throwable ex) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Retries the directory lookup in case the context was not ready when the handler was
            // built.
            if (TextUtils.isEmpty(logDir)) {
                initLogDir();
            }

            if (TextUtils.isEmpty(logDir)) return;

            File file = new File(logDir, Base64Decryptor.decodeString(new byte[]{}, 229));

            boolean shouldCleanup = false;
            // A missing or unreadable file starts a new record with two properties, one of them
            // the current time as the start of the window. No cleanup is possible on this path.
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                Properties props = new Properties();
                props.setProperty(Base64Decryptor.decodeString(new byte[]{52, 53, 72, 121, 106, 79, 121, 78, 47, 68, 104, 116, 98, 121, 107, 61, 10}, 220), Base64Decryptor.decodeString(new byte[]{}, 53));
                props.setProperty(StringDecoder.decryptString(new byte[]{9, 123, 24, 102, 6, 103, 25, -45, -128, -104, -11, 24, 57, 30, 25}, 109), String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(file);
                props.store(fos, StringDecoder.decryptString(new byte[]{}, 237));
                Logger2.info(StringDecoder.decryptString(new byte[]{100, 48, 113, 14, 103, 42, 80, -77, -14, -16, -90, 83, 126, 70}, 22),
                        StringDecoder.decryptString(new byte[]{}, 8));
            } else {
                Properties props = new Properties();
                fis = new FileInputStream(file);
                props.load(fis);

                String countStr = props.getProperty(StringDecoder.decryptString(new byte[]{}, 154), Base64Decryptor.decodeString(new byte[]{}, 68));
                String timeStr = props.getProperty(StringDecoder.decryptString(new byte[]{99, 17, 114, 12, 108, 13, 115, -71, -22, -14, -97, 114, 83, 116, 115}, 88), StringDecoder.decryptString(new byte[]{}, 163));

                // A value that does not parse throws here, and the catch block below logs the
                // error, leaving the file as it was.
                int count = Integer.valueOf(countStr);
                long firstTime = Long.valueOf(timeStr);

                long now = System.currentTimeMillis();
                boolean windowReset;
                // Example: the window started at time 0 and the stored count is 2. A crash at
                // 60000 ms makes the count 3, which triggers the cleanup. A crash at 400000 ms is
                // outside the window, so the count restarts at 1 and the start time is refreshed.
                if (now - firstTime < TIME_WINDOW_MS) {
                    count++;
                    windowReset = false;
                } else {
                    count = 1;
                    windowReset = true;
                }

                // too many crashes within the time window: reset the counter and clean up
                shouldCleanup = count >= MAX_CRASH_COUNT;
                if (shouldCleanup) {
                    // The zero is only shown in the log below, because the file is deleted rather
                    // than rewritten.
                    count = 0;
                }

                Logger2.info(Base64Decryptor.decodeString(new byte[]{}, 52),
                        StringDecoder.decryptString(new byte[]{}, 35) + count + Base64Decryptor.decodeString(new byte[]{}, 231) + shouldCleanup + Base64Decryptor.decodeString(new byte[]{}, 176) + windowReset);

                if (shouldCleanup) {
                    try {
                        // Deleting the file makes the next crash take the new-record path.
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                } else {
                    props.setProperty(Base64Decryptor.decodeString(new byte[]{120, 98, 102, 85, 113, 115, 113, 114, 50, 104, 53, 76, 83, 81, 56, 61, 10}, 107), String.valueOf(count));
                    // The start time is refreshed only when a new window begins, so it always
                    // marks the first crash of the current window.
                    if (windowReset) {
                        props.setProperty(Base64Decryptor.decodeString(new byte[]{89, 120, 70, 121, 68, 71, 119, 78, 99, 55, 110, 113, 56, 112, 57, 121, 85, 51, 82, 122, 10}, 64), String.valueOf(System.currentTimeMillis()));
                    }

                    fos = new FileOutputStream(file);
                    props.store(fos, Base64Decryptor.decodeString(new byte[]{120, 76, 68, 116, 103, 47, 109, 109, 120, 119, 82, 55, 102, 105, 76, 100, 43, 103, 61, 61, 10}, 38));
                }

                if (shouldCleanup) {
                    // Runs after the file is deleted, so the record is already reset even if a
                    // cleanup step hangs or throws.
                    cleanupModules();
                }
            }

        } catch (Throwable e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 125),
                    Base64Decryptor.decodeString(new byte[]{}, 22), e);
        } finally {
            // Each close is guarded separately, so a failure closing the input stream still lets
            // the output stream close.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
